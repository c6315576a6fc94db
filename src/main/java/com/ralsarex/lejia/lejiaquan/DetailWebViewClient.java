/*
 * Keeps link navigation of the detail page inside its WebView unless the activity handles the URL
 * itself.
 */
package com.ralsarex.lejia.lejiaquan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 详情网页的链接在本页打开
 */
class DetailWebViewClient extends WebViewClient {

	private final LejiaquanFragmentDetialWeb activity;

	DetailWebViewClient(LejiaquanFragmentDetialWeb activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The activity decides first; otherwise the URL loads here, and returning true keeps the
		// system from opening it elsewhere.
		if (activity.shouldOverrideUrlLoading(view, url)) {
			return true;
		}
		view.loadUrl(url);
		return true;
	}
}
