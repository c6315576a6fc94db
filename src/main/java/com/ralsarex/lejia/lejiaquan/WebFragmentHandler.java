/*
 * Turns message codes sent to the mall home web fragment into actions on the main thread. Code 1
 * runs the login check, and code 2 opens the detail web screen with the message's object as its
 * loadUrl. Any other code is ignored.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 在主线程处理商城首页网页（JS）发来的请求：登录、打开商品详情网页
 */
class WebFragmentHandler extends Handler {

	private static final int TAG_LOGIN = 1;
	private static final int TAG_GOTODETAIL = 2;

	private final LejiaquanFragmentWeb fragment;

	WebFragmentHandler(LejiaquanFragmentWeb fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages are dropped once the fragment has no activity, since both actions need one.
		if (fragment.getActivity() == null) {
			return;
		}
		switch (msg.what) {
		case TAG_LOGIN:
			CommonUtils.checkLogin(fragment.getActivity());
			break;
		case TAG_GOTODETAIL:
			Intent intent = new Intent(fragment.getActivity(), LejiaquanFragmentDetialWeb.class);
			// msg.obj must be a String or null, or the cast throws.
			intent.putExtra("loadUrl", (String) msg.obj);
			fragment.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
