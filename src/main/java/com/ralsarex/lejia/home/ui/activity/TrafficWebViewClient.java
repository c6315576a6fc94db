package com.ralsarex.lejia.home.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 活动页面内的链接仍在本页面打开
 */
class TrafficWebViewClient extends WebViewClient {

	TrafficWebViewClient(FreeTrafficActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
