/*
 * Success listener for the login done right after registration. It only asks
 * LoginAndRegisterActivity to check the login state.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;

/**
 * 注册后登录成功：确认登录状态
 */
class LoginSuccessCallback implements RequestListener<LoginUser> {

	private final LoginAndRegisterActivity activity;
	private final LoginAccount account;

	LoginSuccessCallback(LoginAndRegisterActivity activity, LoginAccount account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void onSuccess(Request<LoginUser> request, Response<LoginUser> response) {
		// Nothing from the response is read; when run through LoginManager.login, the session and
		// account are already stored before this runs.
		activity.checkLoginState();
	}
}
