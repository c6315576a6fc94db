/*
 * Handles the UnionPay order request: a response with a transaction number is passed to
 * startPayment with the activity's environment, and any other outcome opens the failure page.
 */
package com.ralsarex.lejia.order;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.CUPay;

/**
 * 银联下单结果：拿到交易流水号时打开银联支付控件（结果回到 onActivityResult）；平台拒绝时进入支付失败页
 */
class UnionPayCallback implements RequestCallback<CUPay> {

	private final OrderCommitActivity activity;

	UnionPayCallback(OrderCommitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CUPay> request, Response<CUPay> response) {
		// cuPay is stored before the check, so a null or empty response still replaces any earlier
		// value.
		activity.cuPay = response.getT();
		if (activity.cuPay == null || TextUtils.isEmpty(activity.cuPay.getTn())) {
			activity.gotoFailedPage("银联下单失败");
			return;
		}
		activity.startPayment(activity, activity.cuPay.getTn(), activity.uppEnvironment);
	}

	@Override
	public void onFailure(Request<CUPay> request, RequestError error) {
		// Uses the error's own message for the failure page; the other failure paths show a fixed
		// text.
		activity.gotoFailedPage(error.getMessage());
	}

	@Override
	public void onParseError(Request<CUPay> request) {
		activity.gotoFailedPage("银联下单失败");
	}

	@Override
	public void onError(Request<CUPay> request, int errorCode) {
		activity.gotoFailedPage("银联下单失败");
	}
}
