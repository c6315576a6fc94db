/*
 * Stores fetched user info both app-wide and on the personal info page, then redraws the page.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 查询到用户信息：保存并显示在个人信息页
 */
class UserInfoCallback implements RequestListener<Object> {

	private final MyPersonalInfoActivity activity;

	UserInfoCallback(MyPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		User user = (User) response.getT();
		// A null user leaves both the page and the app state unchanged.
		if (user == null) {
			return;
		}
		activity.app = VehicleApp.getInstance();
		// Saved on the app first so other screens read the new user too, then on the activity for
		// showUserInfo.
		activity.app.setUser(user);
		activity.user = user;
		activity.showUserInfo();
	}
}
