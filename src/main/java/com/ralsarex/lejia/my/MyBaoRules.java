/*
 * Shows business rules in a WebView chosen by the "flag" intent extra. "1" sets the phone-bill
 * rules title and loads the calls page. "2" sets the refuelling rules title and loads the refuel
 * page. Any other value sets no title and loads nothing. The extra must be present, because a
 * missing one gives null and flag.equals throws.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class MyBaoRules extends VehicleActivity{
	private WebView wv_rules;
	private WebSettings webSettings;
	private String flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_bao_rules);
		flag=getIntent().getStringExtra("flag");
		initTop();
		if (flag.equals("1")) {
			setTitle("话费宝业务规则");
		} else if (flag.equals("2")) {
			setTitle("加油宝业务规则");
		}
		wv_rules = (WebView)findViewById(R.id.wb_rules);
		webSettings = wv_rules.getSettings();
		webSettings.setLoadsImagesAutomatically(true);
		// The URL is loaded into the same view and true is returned, so followed links stay inside
		// this WebView.
		wv_rules.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		if (flag.equals("1")) {
			wv_rules.loadUrl("http://www.carrules.example/rules/calls.html");
		} else if(flag.equals("2")){
			wv_rules.loadUrl("http://www.carrules.example/rules/refuel.html");
		}
		wv_rules.setWebChromeClient(new WebChromeClient());
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
}
