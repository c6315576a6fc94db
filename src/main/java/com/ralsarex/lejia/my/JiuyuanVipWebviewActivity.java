package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 救援服务协议
 */
public class JiuyuanVipWebviewActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_rescue_rules);
		initTop();
		setTitle(R.string.jiuyuan_vip_agreement);
		WebView webView = (WebView) findViewById(R.id.wb_rules);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("http://www.carrules.example/rules/rescue_vip.html");
	}
}
