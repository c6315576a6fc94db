/*
 * Routes the online-banking order response to one payment path in a fixed priority. A non-empty
 * UPMP sequence goes to the activity's plugin launch with its configured environment. Otherwise a
 * cmbPay object opens PayZhaoHangNewActivity, and failing that a guangfa object opens
 * PayGuangfaNewActivity. Both pages get the same order extras from payIntent and are started with
 * request code 1. A null payment, or one with none of these, does nothing.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.PaymentVO;
import com.ralsarex.lejia.pay.PayGuangfaNewActivity;
import com.ralsarex.lejia.pay.PayZhaoHangNewActivity;

/**
 * 网银支付下单：银联拉起支付插件，招行、广发打开各自的支付页；支付页的结果回到本页
 */
class PaymentResponseCallback implements RequestListener<PaymentVO> {

	private final BankListPayActivity activity;

	PaymentResponseCallback(BankListPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PaymentVO> request, Response<PaymentVO> response) {
		PaymentVO payment = response.getT();
		if (payment == null) {
			return;
		}
		if (!TextUtils.isEmpty(payment.getUpmpPaySeq())) {
			activity.startPayment(activity, payment.getUpmpPaySeq(), activity.uppEnvironment);
		} else if (payment.getCmbPay() != null) {
			Intent intent = payIntent(PayZhaoHangNewActivity.class);
			intent.putExtra("cmbPay", payment.getCmbPay());
			activity.startActivityForResult(intent, 1);
		} else if (payment.getGuangfaForWapVO() != null) {
			Intent intent = payIntent(PayGuangfaNewActivity.class);
			intent.putExtra("guangfaPay", payment.getGuangfaForWapVO());
			activity.startActivityForResult(intent, 1);
		}
	}

	/**
	 * Copies the order fields from BankListPayActivity at call time, so they must be set before
	 * the response arrives.
	 */
	private Intent payIntent(Class<?> page) {
		Intent intent = new Intent(activity, page);
		intent.putExtra("payAmount", activity.payAmount);
		intent.putExtra("finalMoney", activity.finalMoney);
		intent.putExtra("omsOrderId", activity.omsOrderId);
		intent.putExtra("sellerName", activity.sellerName);
		intent.putExtra("commodityName", activity.commodityName);
		intent.putExtra("typeCode", activity.typeCode);
		return intent;
	}
}
