/*
 * Shows a web page inside the activity's WebView, taking the address from the "url" intent extra
 * or a fixed default when that extra is empty. onCreate sets the layout and title bar before
 * readUrlExtra and initWebView, because initWebView loads the url field that readUrlExtra fills.
 * Both the title-bar back button and the hardware back key step back through WebView history
 * first, and leave the page only when no history is left.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

/**
 * 商城 汽车商城
 * 
 */
public class WoHuiJiaActivity extends VehicleActivity {

	private String url;
	private WebView webView;

	/** 读取传输过来的url */
	private void readUrlExtra() {
		url = getIntent().getStringExtra("url");
		if (AmountFormatter.isEmpty(url)) {
			url = "http://shop.example";
		}
	}

	/** 初始化webview */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.wv_wohuijia);
		// JavaScript, wide viewport and overview mode are all set before loadUrl, so the first
		// page load already uses them.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
		webView.getSettings().setLoadWithOverviewMode(true);
		 
		webView.setWebViewClient(new WebViewClientImpl());
		webView.getSettings().setLoadsImagesAutomatically(true);
		 
		webView.loadUrl(url);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				// With no history left, the title back button closes the activity.
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wohuijia);
		initTop();
		setTitle(R.string.h_wohuijia);
		readUrlExtra();
		initWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
