/*
 * Closes the splash user-info fetch: every outcome ends in goHome, so a failed profile request
 * never blocks startup.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.User;

/**
 * 用户信息查询结束（成功或失败）后进入主页
 */
class SplashUserInfoCallback implements RequestListener<User> {

	private final Splash2Activity activity;

	SplashUserInfoCallback(Splash2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<User> request, Response<User> response) {
		// Only success stores the user; on error or failure the activity's user field stays as it
		// was.
		activity.user = response.getT();
		activity.goHome();
	}

	@Override
	public void onError(Request<User> request, RequestError error) {
		activity.goHome();
	}

	@Override
	public void onFailure(Request<User> request, int type) {
		activity.goHome();
	}
}
