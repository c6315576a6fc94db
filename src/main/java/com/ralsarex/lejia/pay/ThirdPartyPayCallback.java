/*
 * Hands the server's pay order to one payment channel. The checks run in a fixed order: WeChat,
 * then Alipay, then a UnionPay sequence. Only the first one present is used. The originating
 * ThirdPartyPayVO is kept so the WeChat path gets it along with the reply.
 */
package com.ralsarex.lejia.pay;

import android.text.TextUtils;

import com.alipay.sdk.pay.AliPay;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.requestbean.ThirdPartyPayVO;
import com.ralsarex.lejia.bean.my.responsebean.TPayBean;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 第三方支付下单的结果：交给微信、支付宝或银联支付控件；没有可交给第三方的单时提示未支付
 */
class ThirdPartyPayCallback implements RequestCallback<TPayBean> {

	private final OrderFuKuanActivity activity;
	private final ThirdPartyPayVO thirdPartyPay;

	ThirdPartyPayCallback(OrderFuKuanActivity activity, ThirdPartyPayVO thirdPartyPay) {
		this.activity = activity;
		this.thirdPartyPay = thirdPartyPay;
	}

	@Override
	public void onSuccess(Request<TPayBean> request, Response<TPayBean> response) {
		TPayBean pay = response.getT();
		if (pay == null) {
			return;
		}
		// When a reply carries more than one channel, WeChat wins, then Alipay, then UnionPay.
		if (pay.getWeiXinAppResponseVO() != null) {
			activity.startWeixinPay(pay.getWeiXinAppResponseVO(), thirdPartyPay);
		} else if (pay.getAlipayMobileResVO() != null) {
			AliPay.create(activity).setAlipayMobileResVO(pay.getAlipayMobileResVO())
					.setOnAliPayResultListener(new AliPay.OnAliPayResultListener() {
						@Override
						public void onPaySuccess() {
							// A successful Alipay payment closes the payment page.
							activity.finish();
						}

						@Override
						public void onPayWaiting() {
						}

						@Override
						public void onPayFailed(String message) {
							// The message from Alipay is shown to the user as it is.
							CommonUtils.showToast(activity, message);
						}
					}).pay();
		} else if (!TextUtils.isEmpty(pay.getUpmpPaySeq())) {
			// UnionPay starts only when the sequence string is non-empty.
			activity.startUnionPay(activity, pay.getUpmpPaySeq(), "00");
		} else {
			// A reply with no channel at all is reported as an unfinished payment.
			CommonUtils.showToast(activity, "支付未完成");
		}
	}

	@Override
	public void onFailure(Request<TPayBean> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<TPayBean> request) {
	}

	@Override
	public void onError(Request<TPayBean> request, int errorCode) {
	}
}
