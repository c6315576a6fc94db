/*
 * Runnable that starts PhoneNumInputActivity with an int "code" extra taken from ExposedJsApi.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Intent;

import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;

/**
 * 网页要求登录：打开登录页，登录成功后网页重新加载
 */
class LoginTask implements Runnable {

	private final ExposedJsApi api;

	LoginTask(ExposedJsApi api) {
		this.api = api;
	}

	@Override
	public void run() {
		Intent intent = new Intent(api.mContext, PhoneNumInputActivity.class);
		// A getCode() of -1 means no code was set, so
		// MessageEvent.LOGIN_SUCCESS_SYNCOOKIEWEBACTIVITY is sent instead; any other value passes
		// through.
		intent.putExtra("code", api.getCode() != -1 ? api.getCode() : MessageEvent.LOGIN_SUCCESS_SYNCOOKIEWEBACTIVITY);
		api.mContext.startActivity(intent);
	}
}
