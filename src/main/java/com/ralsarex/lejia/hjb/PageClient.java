/*
 * Lets the activity intercept a URL first. Otherwise it loads the URL in the same WebView and
 * counts it in index; intercepted URLs do not raise index.
 */
package com.ralsarex.lejia.hjb;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 链接在本页网页里打开，记下打开的层数供返回键使用
 */
class PageClient extends WebViewClient {

	private final HjbWebviewActivity activity;

	PageClient(HjbWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (activity.shouldOverrideUrlLoading(view, url)) {
			return true;
		}
		view.loadUrl(url);
		activity.index++;
		// Returning true stops the system from also loading the URL itself.
		return true;
	}
}
