/*
 * Each time the WebView reports a page title, runs the default handling and then sets that title
 * as the activity title.
 */
package com.ralsarex.lejia.hjb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 用网页的标题做页面标题
 */
class TitleChromeClient extends WebChromeClient {

	private final HjbWebviewActivity activity;

	TitleChromeClient(HjbWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.setTitle(title);
	}
}
