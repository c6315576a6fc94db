/*
 * Handles the CMB order for PayZhaoHangActivity: a response with a bill number is stored in cmbPay
 * and shown through showData, while an empty response, a request failure or a parse error opens
 * the failure page.
 */
package com.ralsarex.lejia.pay;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.CMBPay;

/**
 * 招行下单结果：拿到订单时打开招行支付页面，下单失败时进入支付失败页
 */
class PayByCMBCallback implements RequestCallback<CMBPay> {

	private final PayZhaoHangActivity activity;

	PayByCMBCallback(PayZhaoHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CMBPay> request, Response<CMBPay> response) {
		CMBPay cmbPay = response.getT();
		// A missing bill number counts as a failed order even though the request itself succeeded.
		if (cmbPay == null || TextUtils.isEmpty(cmbPay.getBillNo())) {
			activity.gotoAAmallFailed();
			return;
		}
		activity.cmbPay = cmbPay;
		activity.showData();
	}

	@Override
	public void onFailure(Request<CMBPay> request, RequestError error) {
		activity.gotoAAmallFailed();
	}

	@Override
	public void onParseError(Request<CMBPay> request) {
		activity.gotoAAmallFailed();
	}

	@Override
	public void onError(Request<CMBPay> request, int errorCode) {
	}
}
