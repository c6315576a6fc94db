/*
 * Failure listener for the automatic login after registration in LoginAndRegisterActivity. A
 * reported error and a transport failure both show a toast and then send the user back to the
 * phone-number input step.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 注册后登录失败：提示后回到手机号输入页
 */
class LoginFailCallback implements RequestListener<LoginUser> {

	private final LoginAndRegisterActivity activity;

	LoginFailCallback(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<LoginUser> request, RequestError error) {
		CommonUtils.showToast(activity, error.getMessage());
		// Both failure paths return to phone input, so the user restarts the flow from the number.
		activity.goToPhoneInput();
	}

	@Override
	public void onFailure(Request<LoginUser> request, int type) {
		CommonUtils.showToast(activity, R.string.request_failed);
		activity.goToPhoneInput();
	}
}
