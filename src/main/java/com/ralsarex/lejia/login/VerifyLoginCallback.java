/*
 * Success listener for SMS-code login in VerifyCodeLoginActivity. It marks the activity to keep
 * its session and starts the user-info fetch, the same steps LoginCallback takes for password
 * login.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;

/**
 * 验证码登录成功：保持会话，接着查询用户信息
 */
class VerifyLoginCallback implements RequestListener<LoginUser> {

	private final VerifyCodeLoginActivity activity;
	private final LoginAccount account;

	VerifyLoginCallback(VerifyCodeLoginActivity activity, LoginAccount account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void onSuccess(Request<LoginUser> request, Response<LoginUser> response) {
		// Errors are not handled here; split sends them to the errorCallback when one is given.
		activity.keepSession = true;
		activity.fetchUserInfo();
	}
}
