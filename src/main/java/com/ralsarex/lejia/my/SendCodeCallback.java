/*
 * Serves two screens. Exactly one of the two activity fields is set, by whichever constructor was
 * used. Each callback branches on whether passwordActivity is null, and both error paths re-enable
 * the get-code button through resetButton.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.PaymentVO;

/**
 * 验证码发出：设置支付密码页开始倒计时；话费支付验证页记下支付订单号。失败时恢复获取按钮
 */
class SendCodeCallback implements RequestListener<Object> {

	private MySetPaymentPasswordOneActivity passwordActivity;
	private PayCodeVerifyActivity payActivity;

	SendCodeCallback(MySetPaymentPasswordOneActivity activity) {
		this.passwordActivity = activity;
	}

	SendCodeCallback(PayCodeVerifyActivity activity) {
		this.payActivity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		if (passwordActivity != null) {
			passwordActivity.countDownTimer.start();
		} else {
			// The cast expects the pay screen's request to produce a PaymentVO; any other response
			// type would throw ClassCastException.
			PaymentVO payment = (PaymentVO) response.getT();
			if (payment != null) {
				// Uses getCuccPayOrder when it is not null and otherwise getCmccStandardPayOrder.
				// When there is no payment object, the previous payOrderId is kept.
				payActivity.payOrderId = payment.getCuccPayOrder() != null ? payment.getCuccPayOrder()
						: payment.getCmccStandardPayOrder();
			}
		}
	}

	@Override
	public void onError(Request<Object> request, RequestError error) {
		resetButton();
	}

	@Override
	public void onFailure(Request<Object> request, int type) {
		resetButton();
	}

	private void resetButton() {
		if (passwordActivity != null) {
			passwordActivity.resetGetCodeButton();
		} else {
			payActivity.resetGetCodeButton();
		}
	}
}
