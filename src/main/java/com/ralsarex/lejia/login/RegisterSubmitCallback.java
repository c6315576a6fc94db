/*
 * Handles the result of submitting a registration for LoginAndRegisterActivity. Success shows a
 * toast and starts a password login through the activity. An error shows the server message and a
 * transport failure the generic text; in both cases the user stays on the page.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 注册成功后用刚注册的账号登录；失败时提示原因
 */
class RegisterSubmitCallback implements RequestListener<String> {

	private final LoginAndRegisterActivity activity;
	private final String loginName;
	private final String password;

	RegisterSubmitCallback(LoginAndRegisterActivity activity, String loginName, String password) {
		this.activity = activity;
		this.loginName = loginName;
		this.password = password;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, R.string.register_success);
		// Login is only attempted after registration has succeeded; the activity supplies the
		// credentials itself.
		activity.loginWithPassword();
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// No navigation on failure, so the user can correct the input and submit again.
		CommonUtils.showToast(activity, error.getMessage());
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
	}
}
