/*
 * Drives ProgressWebView's progressBar from page load progress: visible with the value below 100,
 * gone at 100 or more. Progress and titles are then forwarded to the webChromeClient the view
 * holds, when one is set.
 */
package com.ralsarex.lejia.pub.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * ProgressWebView 内部的 WebChromeClient：更新顶部进度条，加载完隐藏；
 * 进度和标题再转给页面设置的 WebChromeClient
 */
class ProgressChromeClient extends WebChromeClient {

	private final ProgressWebView webView;

	ProgressChromeClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress >= 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		if (webView.webChromeClient != null) {
			webView.webChromeClient.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (webView.webChromeClient != null) {
			webView.webChromeClient.onReceivedTitle(view, title);
		}
	}
}
