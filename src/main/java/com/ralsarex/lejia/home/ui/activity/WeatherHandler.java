/*
 * Resizes the weather WebView to the content height reported in message 1001.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 天气网页报来内容高度（消息 1001，obj 为高度 dp）后，把天气控件调到该高度
 */
class WeatherHandler extends Handler {

	private final HomeFragment3 fragment;

	WeatherHandler(HomeFragment3 fragment) {
		// Bound to the main looper, so the layout change happens on the UI thread whichever thread
		// sends the message.
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001 && fragment.tqWebView != null && fragment.getActivity() != null) {
			ViewGroup.LayoutParams params = fragment.tqWebView.getLayoutParams();
			// msg.obj must be an Integer in dp; dip2px converts it to pixels before it is set as
			// the view height.
			params.height = CommonUtils.dip2px(fragment.getActivity(), (Integer) msg.obj);
			fragment.tqWebView.setLayoutParams(params);
		}
	}
}
