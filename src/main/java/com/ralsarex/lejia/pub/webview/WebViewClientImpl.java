/*
 * Loads every clicked link in the same WebView and returns true so that no other app takes it.
 */
package com.ralsarex.lejia.pub.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内的链接继续在本页打开
 */
public class WebViewClientImpl extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
