/*
 * Shows a shop detail page in a ProgressWebView and exposes this activity to the page's JavaScript
 * under the name "linkage". Methods called from JavaScript run off the UI thread, so each one only
 * posts a message code, and sometimes a URL or share data, to mHandler for DetailWebHandler to act
 * on. onCreate configures storage and geolocation and clears cookies. onResume then, on every
 * resume, installs the client and bridge, picks the URL, wraps it in the portal login redirect for
 * a logged-in user, syncs cookies and loads it. gotoAndroidOrder and onResume share orderUrl and
 * orderUrlPending, so an order page can still be opened after a login.
 */
package com.ralsarex.lejia.lejiaquan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ProgressWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 乐驾圈详情网页
 */
public class LejiaquanFragmentDetialWeb extends VehicleActivity {

	/**
	 * These are the message what codes that the JavaScript-facing methods post to mHandler.
	 */
	private static final int TAG_SHOW_CARD = 0;
	private String versionName;
	private static final int TAG_LOGIN = 1;
	private static final int TAG_BACK = 2;
	private static final int TAG_LOGIN365 = 3;
	private static final int TAG_WEB = 4;
	private static final int TAG_SHARE = 140;
	private static final int TAG_REFRESH = 141;
	private static final int TAG_HELP = 1003;
	private String sessionId = "";
	Handler mHandler = new DetailWebHandler(this);
	ProgressWebView webView;
	/**
	 * Set by gotoAndroidOrder; once a user is logged in, onResume loads orderUrl instead of the
	 * intent's URL and then clears the flag.
	 */
	public String orderUrl = null;
	public boolean orderUrlPending = false;

	/**
	 * JS回调 二级页面跳转
	 * 
	 * @param url
	 */
	public void gotoAndroidOrder(String url) {
		// The URL is recorded before the login check, so when checkLogin fails it is kept for the
		// next onResume that finds a logged-in user.
		orderUrlPending = true;
		orderUrl = url;
		if (!CommonUtils.checkLogin(LejiaquanFragmentDetialWeb.this)) {
			return;
		} else {
			LogUtil.info("---gotoAndroidOrder");
			// When the user is logged in, the URL goes to the handler with TAG_REFRESH instead of
			// being handled on this calling thread.
			Message msg = new Message();
			msg.what = TAG_REFRESH;
			msg.obj = url;
			mHandler.sendMessage(msg);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			// Steps back through the WebView history first and closes the activity only when there
			// is no history left.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;

		default:
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ljq_detail_web);
		super.initTop();
		webView = (ProgressWebView) findViewById(R.id.webview_ljq);
		WebSettings webSettings = webView.getSettings();
		webSettings.setGeolocationEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAppCacheEnabled(true);// 开启h5(APPCache)缓存功能
		webSettings.setDatabaseEnabled(true);// 开启 database storage API 功能
		webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
		webSettings.setGeolocationDatabasePath(this.getFilesDir().getPath()); // 开启 Geolocation 功能
		// The page starts with no cookies; onResume then syncs cookies for the URL it is about to
		// load.
		CookieManager.getInstance().removeAllCookie();
	}

	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Back walks the page history while there is any. Volume keys change the music stream,
		// show the system volume UI, play a sound and are consumed. Back with no history finishes
		// the activity but still returns false, as do all other keys.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			LogUtil.debug("----onKeyDown---goBack-");
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@SuppressLint("SetJavaScriptEnabled") protected void onResume() {
		super.onResume();
		// This runs on every resume, so the client and the "linkage" bridge are installed again
		// each time before the page loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.addJavascriptInterface(this, "linkage");
		String url = getIntent().getStringExtra("loadUrl");

		// The pending order URL replaces the intent's loadUrl only for a logged-in user, and the
		// flag is cleared so the URL is used once.
		if (orderUrlPending && VehicleApp.getInstance().getLoginUser() != null) {
			url = orderUrl;
			orderUrlPending = false;
		}

		if (VehicleApp.getInstance().getLoginUser() != null) {
			try {
				url = URLEncoder.encode(url, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			url = "https://portal.shop.example/portal/login?appId="
					+ CommonUtils.getAppId(this) + "&service=" + url;
		}

		CommonUtils.syncCookie(this, url);
		@SuppressWarnings("unchecked")
		HashMap<String, String> headerMap = VehicleApp.getInstance()
				.getRequestParams();
		// sessionId becomes the text after the first '=' in the first ';'-separated part of the
		// Cookie header; for example, "SID=abc; k=v" gives "abc". It stays empty when that part
		// has no '='.
		if (headerMap != null) {
			String cookieStr = headerMap.get("Cookie");
			String[] cookie = cookieStr.split(";");
			sessionId = "";
			if (cookie != null && cookie.length >= 1) {
				String[] session = cookie[0].split("=");
				if (session != null && session.length >= 2) {
					sessionId = session[1];
				}
			}
		}
		versionName = CommonUtils.getVersionName(this);
		webView.loadUrl(url);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	/**
	 * This method and the similar one-line methods below are reachable from page JavaScript and
	 * only post their message code, leaving the work to the handler.
	 */
	public void showCard() {
		mHandler.sendEmptyMessage(TAG_SHOW_CARD);
	}

	public void openLocalWeb(String url) {
		Message msg = new Message();
		msg.obj = url;
		msg.what = TAG_WEB;
		mHandler.sendMessage(msg);
	}

	public void toLogin365() {
		mHandler.sendEmptyMessage(TAG_LOGIN365);
	}

	public void share(String title, String des, String url, String imageUrl) {
		// Null or empty fields are replaced by empty strings, so the share data never carries a
		// null for these four values.
		ShareParams shareParams = new ShareParams(this);
		if (!TextUtils.isEmpty(title)) {
			shareParams.setTitle(title);
		} else {
			shareParams.setTitle("");
		}
		if (!TextUtils.isEmpty(des)) {
			shareParams.setDescription(des);
		} else {
			shareParams.setDescription("");
		}
		if (!TextUtils.isEmpty(url)) {
			shareParams.setUrl(url);
		} else {
			shareParams.setUrl("");
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			shareParams.setImageUrl(imageUrl);
		} else {
			shareParams.setImageUrl("");
		}
		Message message = new Message();
		message.what = TAG_SHARE;
		message.obj = shareParams;
		mHandler.sendMessage(message);
	}

	public void toLogin() {
		mHandler.sendEmptyMessage(TAG_LOGIN);
	}

	public void toBack() {
		mHandler.sendEmptyMessage(TAG_BACK);
	}

	public void toHelp() {
		mHandler.sendEmptyMessage(TAG_HELP);
	}
}
