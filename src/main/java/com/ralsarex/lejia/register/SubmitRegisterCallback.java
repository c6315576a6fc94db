/*
 * Handles the final registration response. On success it shows a toast, saves the phone number as
 * the remembered username in private preferences, opens the login screen and closes registration.
 * Errors and failures only show a toast.
 */
package com.ralsarex.lejia.register;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.login.LoginActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 注册成功：提示后去登录；失败时提示原因
 */
class SubmitRegisterCallback implements RequestListener<String> {

	private final RegisterTwoActivity activity;
	private final String password;

	SubmitRegisterCallback(RegisterTwoActivity activity, String password) {
		this.activity = activity;
		this.password = password;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, R.string.register_success);
		// commit() writes synchronously, so the USERNAME entry in USERNAME_SP is stored before
		// LoginActivity is launched.
		activity.getSharedPreferences("USERNAME_SP", Context.MODE_PRIVATE).edit().putString("USERNAME", activity.phone).commit();
		activity.launch(LoginActivity.class);
		activity.finish();
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
