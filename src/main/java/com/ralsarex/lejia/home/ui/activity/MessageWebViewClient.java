package com.ralsarex.lejia.home.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内的链接仍在本页面打开
 */
class MessageWebViewClient extends WebViewClient {

	MessageWebViewClient(MessageWebActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
