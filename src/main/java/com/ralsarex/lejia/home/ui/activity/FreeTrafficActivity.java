/*
 * Shows a campaign page in a WebView with JavaScript enabled and a share button in the top bar.
 * onCreate finds the WebView, registers the activity with the app singleton, and configures the
 * view before loading the page, so the settings and client apply to the first load. The activity
 * is exposed to page scripts under the name "linkage". Its click handler shares a fixed page link
 * through ShareHelper.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.share.ShareHelper;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

/**
 * 流量免费送活动页面
 * 
 */
public class FreeTrafficActivity extends VehicleActivity {

	private WebView webView;

	private String orderNumber = "10622869";
	private String orderKeyword = "KTMF";
	private String cancelNumber = "10622869";
	private String cancelKeyword = "KT10";

	private Button shareButton;

	/**
	 * Adds this activity to the app singleton's list through addFinishActivity.
	 */
	private void registerActivity() {
		VehicleApp.getInstance().addFinishActivity(this);
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebView() {
		// Reuses the right-hand top-bar button as the share button: it is made visible, given the
		// share background, and routed to this activity's onClick.
		shareButton = (Button) findViewById(R.id.btn_top_right);
		shareButton.setVisibility(View.VISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClientImpl());
		webView.getSettings().setLoadsImagesAutomatically(true);
		shareButton.setBackgroundResource(R.drawable.wb_selector_ljq_share);

		shareButton.setOnClickListener(this);
	}

	private void loadTrafficPage() {
		webView.loadUrl("http://172.16.128.160:9090/compaign/traffic.html");
		// Page scripts can call this activity's methods through the global object "linkage".
		webView.addJavascriptInterface(this, "linkage");
		webView.setWebChromeClient(new WebChromeClient());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_traffic);
		super.initTop();
		setTitle("流量免费送");
		webView = (WebView) findViewById(R.id.wv_zhaohang);
		registerActivity();
		initWebView();
		loadTrafficPage();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right:
			// Shares only a link; the other arguments are passed as null.
			ShareHelper shareHelper = new ShareHelper(FreeTrafficActivity.this);
			shareHelper
					.share(
							null,
							null,
							"http://172.16.128.160:9090/compaign/traffic_web.html",
							null, null);
			break;
		}
	}
}
