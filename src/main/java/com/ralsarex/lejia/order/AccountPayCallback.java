/*
 * Routes the result of an account payment request to OrderCommitActivity's success page or failed
 * page.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 红包、余额支付的结果：成功进入支付成功页，平台拒绝时进入支付失败页并带上原因
 */
class AccountPayCallback implements RequestCallback<Object> {

	private final OrderCommitActivity activity;

	AccountPayCallback(OrderCommitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.gotoSuccessPage();
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
		// The platform's error message becomes the reason shown on the failed page.
		activity.gotoFailedPage(error.getMessage());
	}

	/**
	 * Parse errors and transport errors open no page, so the user stays on the commit screen.
	 */
	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
