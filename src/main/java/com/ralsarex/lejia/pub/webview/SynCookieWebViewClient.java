/*
 * Keeps link navigation inside the same WebView. After each page finishes loading, it flushes
 * CookieManager so that cookies set by the page are written to persistent storage.
 */
package com.ralsarex.lejia.pub.webview;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内的链接在本页打开；页面加载完后保存 Cookie
 */
class SynCookieWebViewClient extends WebViewClient {

	private final SynCookieWebActivity activity;

	SynCookieWebViewClient(SynCookieWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the link here and returning true keeps the system from handing it elsewhere.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		CookieManager.getInstance().flush();
	}
}
