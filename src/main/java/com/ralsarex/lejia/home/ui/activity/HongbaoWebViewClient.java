package com.ralsarex.lejia.home.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 红包页面内的链接仍在本页面打开
 */
class HongbaoWebViewClient extends WebViewClient {

	HongbaoWebViewClient(HongbaoWebviewActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
