/*
 * Loads in-page links inside the same WebView and counts each one on
 * MainWebviewActivity.backPressCount.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页内跳转在本页打开，并记下打开的层数（返回键按层数后退）
 */
class PageLoadClient extends WebViewClient {

	private final MainWebviewActivity activity;

	PageLoadClient(MainWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Each link followed adds one level, so three links in a row give a count of three.
		activity.backPressCount++;
		return true;
	}
}
