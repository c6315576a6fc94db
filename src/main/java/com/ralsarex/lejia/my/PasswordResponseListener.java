/*
 * Success listener for the login-password change. It shows the success toast and finishes
 * MyPasswordActivity without setting a result code.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 修改登录密码成功：提示并关闭页面
 */
class PasswordResponseListener implements RequestListener<Object> {

	private final MyPasswordActivity activity;

	PasswordResponseListener(MyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// The activity serves as the toast's context, just before it finishes.
		CommonUtils.showToast(activity, R.string.tip_password_modify_success);
		activity.finish();
	}
}
