package com.ralsarex.lejia.pub.webview;

import android.webkit.WebSettings;

/**
 * 带会话网页的 WebView 设置：脚本、存储、缓存、缩放
 */
class WebViewSettingsHelper {

	/**
	 * Applies all settings in the constructor: JavaScript, DOM storage and database on, default
	 * caching, a wide viewport shown zoomed out to fit, and zoom off.
	 */
	WebViewSettingsHelper(HuijiaWebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(false);
	}
}
