/*
 * Moves from the verification page to the bind result once the submit succeeds. The failure
 * callbacks do nothing, so the user stays on the verification page.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 绑卡已提交（或空卡绑定的验证码已确认）：进入绑卡结果页
 */
class BindCardSubmitCallback implements RequestCallback<String> {

	private final BindCardVerifyPhoneNumActivity activity;

	BindCardSubmitCallback(BindCardVerifyPhoneNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// Navigation lives in the activity's goToBindResult, so this callback only decides when it
		// runs.
		activity.goToBindResult();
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
