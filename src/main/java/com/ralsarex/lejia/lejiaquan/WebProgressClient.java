/*
 * Copies each page title the web view reports into the mall home fragment's title view.
 */
package com.ralsarex.lejia.lejiaquan;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 用网页的标题做商城首页的标题
 */
class WebProgressClient extends WebChromeClient {

	private final LejiaquanFragmentWeb fragment;

	WebProgressClient(LejiaquanFragmentWeb fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// Null or empty titles are skipped so the current title stays, and nothing happens while
		// tv_title is still null.
		if (!TextUtils.isEmpty(title) && fragment.tv_title != null) {
			fragment.tv_title.setText(title);
		}
	}
}
