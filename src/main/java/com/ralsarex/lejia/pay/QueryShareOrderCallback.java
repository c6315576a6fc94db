/*
 * Shows the share-for-red-packet area of the payment success page when the share query succeeds
 * and hides it on failure; the response body is not read.
 */
package com.ralsarex.lejia.pay;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 本单可以分享红包时显示“分享领红包”；平台拒绝（如订单未支付）时不显示
 */
class QueryShareOrderCallback implements RequestCallback<Object> {

	private final PaySuccessActivity activity;

	QueryShareOrderCallback(PaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.shareLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
		activity.shareLayout.setVisibility(View.GONE);
	}

	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
