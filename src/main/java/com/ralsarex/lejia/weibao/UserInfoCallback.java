/*
 * Runs after an order is placed. When a user is returned, it refreshes the app-wide user from the
 * response. On every outcome, success or any of the three errors, it launches the given intent and
 * finishes WBOrderSubmitActivity, so a failed refresh does not hold back the next screen.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 下单后刷新用户信息（积分等有变化），再打开预约成功页并关闭下单页
 */
class UserInfoCallback implements RequestCallback<User> {

	private final WBOrderSubmitActivity activity;
	private final Intent intent;

	UserInfoCallback(WBOrderSubmitActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		// A null body keeps the previous user object.
		if (response.getT() != null) {
			VehicleApp.getInstance().setUser(response.getT());
		}
		openSuccess();
	}

	private void openSuccess() {
		// Every callback ends here, so each request launches the next screen and closes this one
		// once.
		activity.launch(intent);
		activity.finish();
	}

	@Override
	public void onFailure(Request<User> request, RequestError error) {
		openSuccess();
	}

	@Override
	public void onParseError(Request<User> request) {
		openSuccess();
	}

	@Override
	public void onError(Request<User> request, int errorCode) {
		openSuccess();
	}
}
