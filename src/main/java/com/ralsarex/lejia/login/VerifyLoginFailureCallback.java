/*
 * Failure listener for SMS-code login. A reported error shows the server message and refocuses the
 * code field; a transport failure shows only the login-failed text.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 验证码登录失败：提示原因，焦点回到验证码框
 */
class VerifyLoginFailureCallback implements RequestListener<LoginUser> {

	private final VerifyCodeLoginActivity activity;

	VerifyLoginFailureCallback(VerifyCodeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<LoginUser> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
		// The entered code is kept and only focus moves, unlike the password screen, which clears
		// its field.
		activity.focusEditText(activity.codeInput);
	}

	@Override
	public void onFailure(Request<LoginUser> request, int type) {
		CommonUtils.showToast(activity, R.string.login_failed);
	}
}
