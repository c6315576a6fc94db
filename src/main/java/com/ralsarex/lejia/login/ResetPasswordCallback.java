/*
 * Turns the outcome of the reset-password request into messages on ForgetPwdTwoActivity's handler,
 * using the codes ForgetPwdHandler defines. Success sends MSG_SUCCESS. An error sends MSG_FAILURE
 * with the server message, and a transport failure sends MSG_FAILURE with the generic
 * request-failed text.
 */
package com.ralsarex.lejia.login;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;

/**
 * 新密码提交结果交给页面的 handler 处理
 */
class ResetPasswordCallback implements RequestListener<String> {

	private final ForgetPwdTwoActivity activity;
	private final String newPassword;

	ResetPasswordCallback(ForgetPwdTwoActivity activity, String newPassword) {
		this.activity = activity;
		this.newPassword = newPassword;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// No payload is needed; the handler shows its own success text.
		activity.handler.sendEmptyMessage(ForgetPwdHandler.MSG_SUCCESS);
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		// The message text travels in obj, which the handler turns into its toast.
		activity.handler.obtainMessage(ForgetPwdHandler.MSG_FAILURE, error.getMessage()).sendToTarget();
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		// The string is resolved here, so the handler receives text on both failure paths.
		activity.handler.obtainMessage(ForgetPwdHandler.MSG_FAILURE, activity.getString(R.string.request_failed))
				.sendToTarget();
	}
}
