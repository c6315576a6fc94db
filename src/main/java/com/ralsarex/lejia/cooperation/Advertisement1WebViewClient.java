package com.ralsarex.lejia.cooperation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 活动页里的链接在本页打开
 */
class Advertisement1WebViewClient extends WebViewClient {

	private final Advertisement1WebActivity activity;

	Advertisement1WebViewClient(Advertisement1WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
