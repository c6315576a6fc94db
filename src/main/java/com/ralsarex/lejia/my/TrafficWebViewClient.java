package com.ralsarex.lejia.my;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 使用说明页面内的链接仍在本页面打开
 */
class TrafficWebViewClient extends WebViewClient {

	TrafficWebViewClient(VouchersInfoActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
