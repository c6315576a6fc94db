/*
 * Shows the web page of an AdvertisementNew passed in the launching intent inside a WebView with
 * JavaScript on, titled with the ad's name. onCreate must read the intent in prepareData before
 * initLayout, because initLayout only configures and loads the view when the ad is non-null. Back,
 * from the title button or the key, first steps back through the page history and only then leaves
 * the screen. goHomePage and sendMsg post empty messages to an Advertisement1WebHandler.
 */
package com.ralsarex.lejia.cooperation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.webview.WebViewClientImpl;

@SuppressLint("SetJavaScriptEnabled")
public class Advertisement1WebActivity extends VehicleActivity {
	
    private static final int SEND_MESSAGE = 0;
	private static final int TAG_LOGIN = 0;
	
    private WebView wv_wohuijia;
    private AdvertisementNew mAdvertisement;
    
    String content;
    String number;
    
	Handler mHandler = new Advertisement1WebHandler(this);

	private void initLayout() {

		wv_wohuijia = (WebView) findViewById(R.id.wv_wohuijia);

		if (mAdvertisement != null) {
			// Prefixing "" turns a null name into the text "null" rather than passing null to
			// setTitle.
			setTitle("" + mAdvertisement.getName());
			wv_wohuijia.getSettings().setJavaScriptEnabled(true);
			wv_wohuijia.setWebViewClient(new WebViewClientImpl());
			wv_wohuijia.getSettings().setLoadsImagesAutomatically(true);
			wv_wohuijia.loadUrl(""+mAdvertisement.getHtmlUrl());
		}
	}
	
	private void prepareData(){
		mAdvertisement = (AdvertisementNew) getIntent().getSerializableExtra("AdvertisementNew");
	}
	
	public void goHomePage(){
		mHandler.sendEmptyMessage(TAG_LOGIN);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int viewID = v.getId();
		switch (viewID) {
		case R.id.btn_title_btn_back_layout:
			if (wv_wohuijia.canGoBack()) {
				wv_wohuijia.goBack();
			} else {
				finish();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wohuijia);
		super.initTop();
		
		prepareData();
		
		initLayout();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && wv_wohuijia.canGoBack()) {
			wv_wohuijia.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
	
	/**
	 * The number and content go into package-private fields before the message is posted, so they
	 * are already set when the message is handled.
	 */
	public void sendMsg(String _number,String _content){
		number = _number;
		content = _content;
		mHandler.sendEmptyMessage(SEND_MESSAGE);
	}
}
