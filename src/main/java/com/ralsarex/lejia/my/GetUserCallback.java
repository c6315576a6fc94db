/*
 * After a successful user query, stores the returned user both app-wide and on the fragment, then
 * redraws the fragment's user views.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 查询用户信息成功：保存用户并刷新“我的”页面
 */
class GetUserCallback implements RequestListener<Object> {

	private final MyFragment fragment;

	GetUserCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		User user = (User) response.getT();
		// A null body is skipped, and so is a fragment no longer attached to an activity, so the
		// views of a detached fragment are never touched.
		if (user == null || fragment.getActivity() == null) {
			return;
		}
		VehicleApp.getInstance().setUser(user);
		fragment.user = user;
		fragment.refreshUserView();
	}
}
