/*
 * Opens the phone-number input screen as a Runnable, starting the activity from the context held
 * by the given ExposedJsApi.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Intent;

import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;

/**
 * 网页要求注册：从输入手机号开始（未注册的号码进入注册）
 */
class RegisterTask implements Runnable {

	private final ExposedJsApi api;

	RegisterTask(ExposedJsApi api) {
		this.api = api;
	}

	@Override
	public void run() {
		Intent intent = new Intent(api.mContext, PhoneNumInputActivity.class);
		// Passes the MessageEvent constant to the started screen under the key "code".
		intent.putExtra("code", MessageEvent.LOGIN_SUCCESS_SYNCOOKIEWEBACTIVITY);
		api.mContext.startActivity(intent);
	}
}
