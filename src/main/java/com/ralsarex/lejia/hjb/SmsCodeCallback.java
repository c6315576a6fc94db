/*
 * Callback for the account-opening code request; only success has an effect, a toast. Failure,
 * parse error and error do nothing here, so nothing in this callback re-enables the send button.
 * In the shown code only ResetCodeTask does that, when it reaches zero.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 开户验证码已发送
 */
class SmsCodeCallback implements RequestCallback<String> {

	private final HjbInputInfoActivity activity;

	SmsCodeCallback(HjbInputInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, "验证码已发送");
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
	}
}
