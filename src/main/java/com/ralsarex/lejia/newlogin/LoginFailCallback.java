/*
 * Handles a rejected or undelivered login on the login page. A rejection shows the platform's
 * message as a toast and empties the password field. If the error code matches
 * LoginManager.CODE_NEED_CHECK_CODE, it also shows the verify row and loads a new graphic code. An
 * undelivered request only shows the generic login-failed toast and keeps the password.
 */
package com.ralsarex.lejia.newlogin;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 登录失败：提示平台给出的原因（如密码错误），清空密码；平台要求时显示图形验证码
 */
class LoginFailCallback implements RequestListener<LoginUser> {

	private final LoginActivity activity;

	LoginFailCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<LoginUser> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
		// The password is cleared on every rejection, before the code check, so the user retypes
		// it whether or not a graphic code is needed.
		activity.passwordEdit.setText("");
		// 多次输错后平台要求图形验证码：显示验证码行并取一张
		if (error.getErrorMsg() != null
				&& LoginManager.CODE_NEED_CHECK_CODE.equals(error.getErrorMsg().getCode())) {
			activity.verifyLayout.setVisibility(View.VISIBLE);
			activity.loadGraphCode();
		}
	}

	@Override
	public void onFailure(Request<LoginUser> request, int type) {
		CommonUtils.showToast(activity, R.string.login_failed);
	}
}
