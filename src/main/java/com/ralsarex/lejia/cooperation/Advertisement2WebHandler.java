package com.ralsarex.lejia.cooperation;

import android.os.Handler;
import android.os.Message;

import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 网页调用：未登录时先去登录，登录后回来重新打开活动页
 */
class Advertisement2WebHandler extends Handler {

	private final Advertisement2WebActivity activity;

	Advertisement2WebHandler(Advertisement2WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		CommonUtils.checkLogin(activity);
	}
}
