package com.ralsarex.lejia.home.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 天气网页内的链接仍在天气控件内打开
 */
class WeatherWebViewClient extends WebViewClient {

	WeatherWebViewClient(HomeFragment3 fragment) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
