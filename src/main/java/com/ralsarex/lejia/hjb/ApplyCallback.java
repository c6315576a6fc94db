/*
 * Reacts to the SMS code check for account opening. On success it asks the input activity to
 * submit the opening request; the three failure callbacks do nothing, so the form stays as it was.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 开户的短信验证码校验通过后提交开户
 */
class ApplyCallback implements RequestCallback<String> {

	private final HjbInputInfoActivity activity;

	ApplyCallback(HjbInputInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// Chaining the second request from this callback keeps the opening submission behind a
		// successful code check.
		activity.requestOpenHjb();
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
