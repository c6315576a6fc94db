/*
 * Stores the user fetched by QueryUserService in VehicleApp, then stops the service. Every outcome
 * ends the service.
 */
package com.ralsarex.lejia.pub.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 保存取到的用户信息，结束服务
 */
class UserResultListener implements RequestListener<User> {

	private final QueryUserService service;

	UserResultListener(QueryUserService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		// A null body leaves the earlier user in VehicleApp.
		if (response.getT() != null) {
			VehicleApp.getInstance().setUser(response.getT());
		}
		// The service stops after one reply, whatever it held.
		service.stopSelf();
	}

	@Override
	public void onError(Request<User> request, RequestError error) {
		service.stopSelf();
	}

	@Override
	public void onFailure(Request<User> request, int type) {
		service.stopSelf();
	}
}
