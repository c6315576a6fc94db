/*
 * Runs when the SMS code check succeeds in LoginAndRegisterActivity and moves straight on to
 * registration, taking the code from the activity's input field.
 */
package com.ralsarex.lejia.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 短信验证码校验通过：提交注册（用户名为手机号）
 */
class RegisterCallback implements RequestListener<String> {

	private final LoginAndRegisterActivity activity;
	private final Context context;

	RegisterCallback(LoginAndRegisterActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// The phone number fills both of the first two arguments; the code is passed untrimmed.
		activity.registerWithCode(activity.phoneNumber, activity.phoneNumber,
				activity.msgCodeInput.getText().toString());
	}
}
