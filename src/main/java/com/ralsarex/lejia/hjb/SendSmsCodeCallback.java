/*
 * Handles the reply to a resend of the bind-card code. Success only shows a toast. Failure and
 * error set the activity's countdown to 0.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 重新发送绑卡验证码：提示已发送；没发出去时立即可以再发
 */
class SendSmsCodeCallback implements RequestCallback<String> {

	private final BindCardVerifyPhoneNumActivity activity;

	SendSmsCodeCallback(BindCardVerifyPhoneNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, "验证码已发送");
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
		activity.countdown = 0;
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
		activity.countdown = 0;
	}
}
