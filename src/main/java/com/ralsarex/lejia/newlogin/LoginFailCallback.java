package com.ralsarex.lejia.newlogin;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 登录失败：提示平台给出的原因（如密码错误），清空密码
 */
class LoginFailCallback implements RequestListener<LoginUser> {

	private final LoginActivity activity;

	LoginFailCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<LoginUser> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
		activity.passwordEdit.setText("");
	}

	@Override
	public void onFailure(Request<LoginUser> request, int type) {
		CommonUtils.showToast(activity, R.string.login_failed);
	}
}
