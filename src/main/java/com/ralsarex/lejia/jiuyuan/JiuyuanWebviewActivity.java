/*
 * Shows a rescue web page whose title and URL come from the "title" and "url" intent extras, with
 * JavaScript enabled.
 */
package com.ralsarex.lejia.jiuyuan;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 救援说明等网页：标题与地址由 "title"、"url" 传入
 */
public class JiuyuanWebviewActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiuyuan_webview);
		initTop();
		String title = getIntent().getStringExtra("title");
		// Without a "title" extra the rescue-rules string is used.
		setTitle(title == null ? getString(R.string.jiuyuan_rule) : title);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("url");
		// Without a "url" extra the page stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
