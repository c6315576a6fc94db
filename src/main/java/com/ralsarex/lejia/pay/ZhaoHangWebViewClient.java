/*
 * Watches a China Merchants Bank payment in a WebView and routes PayZhaoHangActivity to its
 * success or failed page. Links open in the same view, and a one-time flag lets only the first
 * outcome navigate.
 */
package com.ralsarex.lejia.pay;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 招行支付网页：银行跳回商户地址时按结果（Succeed=Y 为支付成功）进入支付成功或失败页；
 * 银行页面打不开时按未支付进入失败页
 */
class ZhaoHangWebViewClient extends WebViewClient {

	private final PayZhaoHangActivity activity;
	/**
	 * Becomes true at the first outcome. After that, finish ignores every call.
	 */
	private boolean finished;

	ZhaoHangWebViewClient(PayZhaoHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Only URLs containing Succeed= count as a result. Succeed=Y means paid, and any other
		// value means failed.
		if (url != null && url.contains("Succeed=")) {
			finish(url.contains("Succeed=Y"));
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The next page loads in this WebView so the return URL passes through onPageStarted.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// A failed page load is treated as an unpaid order.
		finish(false);
	}

	private void finish(boolean success) {
		if (finished) {
			return;
		}
		finished = true;
		if (success) {
			activity.gotoAAmallSuccess();
		} else {
			activity.gotoAAmallFailed();
		}
	}
}
