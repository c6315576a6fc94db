/*
 * Stores the order response on ExchangeRequestActivity, copies its pay order id when present, and
 * starts the countdown.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.UnicomPayResponse;

/**
 * 联通资产兑换下单成功：验证码已发出，记下支付订单号并开始倒计时
 */
class PayRequestCallback implements RequestListener<UnicomPayResponse> {

	private final ExchangeRequestActivity activity;

	PayRequestCallback(ExchangeRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<UnicomPayResponse> request, Response<UnicomPayResponse> response) {
		activity.payResponse = response.getT();
		// With a null response, payOrderId keeps its earlier value, yet the countdown below starts
		// regardless.
		if (activity.payResponse != null) {
			activity.payOrderId = activity.payResponse.getPayOrderId();
		}
		activity.countDownTimer.start();
	}
}
