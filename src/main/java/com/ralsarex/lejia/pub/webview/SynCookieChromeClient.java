/*
 * Chrome client for SynCookieWebActivity that copies each received page title into the activity's
 * title bar. It does so only when the activity's checkTitle accepts the title and
 * allowShowAppTitle is true.
 */
package com.ralsarex.lejia.pub.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页标题显示在标题栏；标题为统一认证平台时说明会话已过期，关闭页面
 */
class SynCookieChromeClient extends WebChromeClient {

	private final SynCookieWebActivity activity;
	private final HuijiaWebView webView;

	SynCookieChromeClient(SynCookieWebActivity activity, HuijiaWebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (activity.checkTitle(title) && activity.allowShowAppTitle) {
			activity.setTitle(title);
		}
	}
}
