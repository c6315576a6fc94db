/*
 * Passes page titles from the WebView to MainWebviewActivity's header.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页标题显示在标题栏（加载进度由 ProgressWebView 自己显示）
 */
class ProgressChromeClient extends WebChromeClient {

	private final MainWebviewActivity activity;

	ProgressChromeClient(MainWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// Empty titles are skipped so the header keeps its last title. setTitle also writes into
		// the header text view.
		if (!TextUtils.isEmpty(title)) {
			activity.setTitle(title);
		}
	}
}
