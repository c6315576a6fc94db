/*
 * Replaces the checkout activity's user with the freshly loaded one, also storing it app-wide
 * through VehicleApp, then redraws the checkout views from it. Failures keep the user already
 * held.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 取到最新的用户信息（洗车卡、阿Q币余额与是否设了支付密码）：保存后刷新结算页
 */
class UserLoadCallback implements RequestCallback<User> {

	private final OrderXicheCommitJiesuanActivity activity;

	UserLoadCallback(OrderXicheCommitJiesuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		// A null result is skipped, so this callback never clears the app-wide user.
		if (response.getT() == null) {
			return;
		}
		activity.user = response.getT();
		VehicleApp.getInstance().setUser(activity.user);
		activity.refreshViews();
	}

	@Override
	public void onFailure(Request<User> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<User> request) {
	}

	@Override
	public void onError(Request<User> request, int errorCode) {
	}
}
