/*
 * Handles a message from the web page by its what code: 0 opens the user's voucher page, any other
 * code runs the login check.
 */
package com.ralsarex.lejia.cooperation;

import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.my.MyVoucherActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 网页调用：看券时打开我的券；要登录时未登录先去登录，登录后回来重新打开活动页
 */
class Advertisement2WebHandler extends Handler {

	private static final int TAG_SHOW_CARD = 0;

	private final Advertisement2WebActivity activity;

	Advertisement2WebHandler(Advertisement2WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == TAG_SHOW_CARD) {
			activity.launch(MyVoucherActivity.class);
		} else {
			// Every what value other than TAG_SHOW_CARD lands here.
			CommonUtils.checkLogin(activity);
		}
	}
}
