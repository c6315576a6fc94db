/*
 * Displays an AdvertisementNew web page whose URL has the current session id appended, taken from
 * the app's shared request parameters. All setup happens in initLayout, which runs on every
 * onResume rather than in onCreate: each return to the screen clears WebView cookies, re-reads the
 * intent, re-parses the session id and reloads the page. The page's script is given this activity
 * under the name linkage, and showCard and toLogin post distinct message codes to an
 * Advertisement2WebHandler.
 */
package com.ralsarex.lejia.cooperation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.HashMap;

@SuppressLint("SetJavaScriptEnabled")
public class Advertisement2WebActivity extends VehicleActivity {
	
	
	private static final int TAG_LOGIN = 1;
	private static final int TAG_SHOW_CARD = 0;
	
    private WebView wv_wohuijia;
    private AdvertisementNew mAdvertisement;
    
    private String sessionId;
    
	Handler mHandler = new Advertisement2WebHandler(this);

	private void initLayout() {
		// 同步cookie
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Every resume starts from an empty cookie store, so no earlier page session survives a
		// return to this screen.
		cookieManager.removeAllCookie();
		// createInstance above must run before CookieSyncManager.getInstance here, which otherwise
		// throws; sync then pushes the cleared store.
		CookieSyncManager.getInstance().sync();

		wv_wohuijia = (WebView) findViewById(R.id.wv_wohuijia);
		HashMap<String, String> params = VehicleApp.getInstance()
				.getRequestParams();
		if (params != null) {
			// Parses the Cookie value: the first ';'-separated pair is split on '=' and its value
			// kept, e.g. "sid=abc; path=/" gives "abc".
			String[] cookies = params.get("Cookie").split(";");
			// Reset only when the app has request params; otherwise the id found on an earlier
			// resume is kept.
			sessionId = null;
			if (cookies != null) {

				if (cookies.length >= 1) {
					String id = cookies[0];
					String[] array = id.split("=");
					if (array != null && array.length >= 2) {
						sessionId = array[1];
					}
				}
			}
		}

		prepareData();

		if (mAdvertisement != null) {
			setTitle("" + mAdvertisement.getName());
			wv_wohuijia.getSettings().setJavaScriptEnabled(true);

			if (sessionId != null) {
				// The id is appended straight onto the ad's URL, with no separator or encoding
				// added.
				wv_wohuijia
						.loadUrl(mAdvertisement.getHtmlUrl()
								+ sessionId);
			} else {
				wv_wohuijia.loadUrl(""+mAdvertisement.getHtmlUrl());
			}

			wv_wohuijia.getSettings().setLoadsImagesAutomatically(true);

			// 将Java对象映射到JavaScript
			wv_wohuijia.addJavascriptInterface(this, "linkage");
			// 当系统对话后，弹出对话框
			wv_wohuijia.setWebChromeClient(new WebChromeClient());

		}
	}
	
	private void prepareData(){
		mAdvertisement = (AdvertisementNew) getIntent().getSerializableExtra("AdvertisementNew");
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

	@Override
	protected void onResume() {
		super.onResume();
			
			initLayout();

	}
	
	public void showCard(){
		mHandler.sendEmptyMessage(TAG_SHOW_CARD);
	}
	
	public void toLogin(){
		mHandler.sendEmptyMessage(TAG_LOGIN);
	}

}
