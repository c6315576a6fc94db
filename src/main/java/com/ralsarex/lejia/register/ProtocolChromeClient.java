/*
 * Forwards the protocol page's load progress from the WebView to the activity's window progress
 * bar.
 */
package com.ralsarex.lejia.register;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 协议页面的加载进度显示在窗口进度条上
 */
class ProtocolChromeClient extends WebChromeClient {

	private final RegisterProtocolActivity activity;

	ProtocolChromeClient(RegisterProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// WebView reports 0–100 while Activity.setProgress expects 0–10000, so 45 becomes 4500.
		activity.setProgress(newProgress * 100);
		super.onProgressChanged(view, newProgress);
	}
}
