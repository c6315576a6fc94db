/*
 * Stores the user returned by the user-info request on the application singleton.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 保存取到的登录用户信息
 */
class UserInfoListener implements RequestListener<User> {

	private final HomeFragment4 fragment;

	UserInfoListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		// A null result leaves any user already stored on VehicleApp unchanged.
		if (response.getT() != null) {
			VehicleApp.getInstance().setUser(response.getT());
		}
	}
}
