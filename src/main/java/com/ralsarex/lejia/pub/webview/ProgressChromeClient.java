/*
 * Dims the HuijiaWebView while a page loads, driven by the WebView's progress callbacks.
 */
package com.ralsarex.lejia.pub.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页加载完成前隐藏页面，加载完成后显示
 */
public class ProgressChromeClient extends WebChromeClient {

	private final HuijiaWebView webView;

	public ProgressChromeClient(HuijiaWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Below 100 the view is drawn at 0.6 alpha, e.g. at 40 percent; it becomes fully opaque
		// only at 100.
		webView.setAlpha(newProgress >= 100 ? 1f : 0.6f);
	}
}
