package com.ralsarex.lejia.discover;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 文章页里的链接在本页打开
 */
class ArticleWebViewClient extends WebViewClient {

	private final ArticleDetailActivity activity;

	ArticleWebViewClient(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
