/*
 * Reports the splash screen's automatic login to an AutoLoginCallback. A success hands over the
 * response's user, which may itself be null, and marks autoLoginDone on the activity. An error or
 * failure hands over null and leaves the flag unchanged. A null callback is allowed and only skips
 * the report.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.pub.ui.activity.AutoLoginCallback;

/**
 * 自动登录的结果交给 AutoLoginCallback：成功为登录用户，失败为 null
 */
class AutoLoginResultCallback implements RequestListener<LoginUser> {

	private final Splash2Activity activity;
	private final AutoLoginCallback callback;

	AutoLoginResultCallback(Splash2Activity activity, AutoLoginCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Request<LoginUser> request, Response<LoginUser> response) {
		// Set before the callback runs, so anything the callback triggers already sees the login
		// as done.
		activity.autoLoginDone = true;
		if (callback != null) {
			callback.onComplete(response.getT());
		}
	}

	@Override
	public void onError(Request<LoginUser> request, RequestError error) {
		if (callback != null) {
			callback.onComplete(null);
		}
	}

	@Override
	public void onFailure(Request<LoginUser> request, int type) {
		if (callback != null) {
			callback.onComplete(null);
		}
	}
}
