package com.ralsarex.lejia.lejiaquan;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商城首页网页的链接在本页打开
 */
class WebFragmentViewClient extends WebViewClient {

	WebFragmentViewClient(LejiaquanFragmentWeb fragment) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
