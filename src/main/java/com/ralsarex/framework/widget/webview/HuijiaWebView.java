/*
 * WebView subclass that turns on JavaScript, storage, geolocation and mixed-content settings at
 * construction and forwards each scroll change to one optional listener. appendUserAgent merges
 * space-separated tokens into the current user-agent string, replacing key=value tokens whose key
 * is already present.
 */
package com.ralsarex.framework.widget.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 自定义WebView
 * 
 */
public class HuijiaWebView extends WebView {
	interface OnProgressListener {
		/**
		 * Receives the new horizontal and vertical scroll offsets after each scroll change.
		 */
		public void onScrolled(int left, int top);
	}

	private OnProgressListener progressListener;

	public HuijiaWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}

	public HuijiaWebView(Context context) {
		super(context);
		initSettings();
	}

	/**
	 * 初始化WebView配置信息
	 */
	private void initSettings() {

		// Skipped when rendered in the layout editor preview.
		if (!isInEditMode()) {
			
			WebSettings webSettings = getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setGeolocationEnabled(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			webSettings.setAppCacheEnabled(true);
			webSettings.setDatabaseEnabled(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setGeolocationDatabasePath(getContext().getFilesDir()
					.getPath());
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			webSettings.setLoadsImagesAutomatically(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	        }
		}
	}

	@Override
	protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX,
			int oldScrollY) {
		if (progressListener != null) {
			progressListener.onScrolled(scrollX, scrollY);
		}
		super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
	}

	public void setOnProgressChangedListener(OnProgressListener listener) {
		this.progressListener = listener;
	}

	public void appendUserAgent(String ua) {
		if (TextUtils.isEmpty(ua)) {
			return;
		}

		String userAgent = getSettings().getUserAgentString();
		if (TextUtils.isEmpty(userAgent)) {
			getSettings().setUserAgentString(ua);
			return;
		}

		// If the whole string is already present nothing changes, so repeated calls with the same
		// value leave the agent as it is.
		if (userAgent.contains(ua)) {
			return;
		}

		String[] arr = ua.split(" ");

		for (String newUA : arr) {
			if (TextUtils.isEmpty(newUA)) {
				continue;
			}
			// replace an existing "key=value" entry with the new one
			if (newUA.contains("=")) {
				String[] kv = newUA.split("=");
				// A token such as a=b=c splits into three parts and is appended without removing
				// anything.
				if (kv != null && kv.length == 2) {
					if (userAgent.contains(kv[0] + "=")) {
						// Example: with "Mozilla/5.0 app=1 os" and token "app=2", the old entry
						// "app=1" is cut out, leaving "Mozilla/5.0  os", and then " app=2" is
						// appended.
						String oldValue = userAgent.substring(
								userAgent.indexOf(kv[0] + "=")).trim();
						if (oldValue != null) {
							oldValue = oldValue.split(" ")[0];
							userAgent = userAgent.replace(oldValue, "");
						}
					}
				}
			}
			userAgent += (" " + newUA);
		}
		getSettings().setUserAgentString(userAgent);
	}
}
