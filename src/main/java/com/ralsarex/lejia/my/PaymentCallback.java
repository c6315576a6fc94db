/*
 * Turns the wash-card top-up order response into a payment launch. A Weixin app payload takes
 * priority; otherwise a non-empty UPMP pay sequence starts the union pay flow.
 */
package com.ralsarex.lejia.my;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.PaymentVO;

/**
 * 洗车卡在线充值下单：按返回的支付信息拉起微信或银联支付
 */
class PaymentCallback implements RequestListener<PaymentVO> {

	private final PayWashCardOnLineFragment fragment;

	PaymentCallback(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<PaymentVO> request, Response<PaymentVO> response) {
		PaymentVO payment = response.getT();
		// An empty response or a detached fragment does nothing, since the launch needs the host
		// activity.
		if (payment == null || fragment.getActivity() == null) {
			return;
		}
		if (payment.getWeiXinAppResponseVO() != null) {
			fragment.startWeixinPay(payment.getWeiXinAppResponseVO());
		} else if (!TextUtils.isEmpty(payment.getUpmpPaySeq())) {
			fragment.startUnionPay(fragment.getActivity(), payment.getUpmpPaySeq(), "00");
		}
	}
}
