/*
 * Takes the reply to a mobile payment order and hands it to a payment channel. A Weixin response
 * goes to the commit-pay activity's startWeixinPay. An Alipay response goes to the Alipay SDK,
 * whose result leads to the success page or the failed page. Any other reply, and every error
 * path, goes to the failed page with either the server's message or a fixed text.
 */
package com.ralsarex.lejia.order;

import com.alipay.sdk.pay.AliPay;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.responsebean.PaymentVO;
import com.ralsarex.lejia.pay.PayBaseActivity;

/**
 * 移动支付下单的结果：有微信支付单时交给微信，有支付宝订单时交给支付宝，结果进入支付成功或失败页；
 * 没有可交给第三方的单时订单仍未支付，进入支付失败页
 */
class MobilePayCallback implements RequestCallback<PaymentVO> {

	private final PayBaseActivity activity;
	/**
	 * Only the OrderCommitPayActivity constructor sets this field; it stays null for the
	 * settlement screen, so that screen never takes the Weixin branch.
	 */
	private OrderCommitPayActivity commitPayActivity;

	MobilePayCallback(OrderCommitPayActivity activity) {
		this.activity = activity;
		this.commitPayActivity = activity;
	}

	MobilePayCallback(OrderXicheCommitJiesuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PaymentVO> request, Response<PaymentVO> response) {
		PaymentVO payment = response.getT();
		// Example: from the settlement screen, a reply with both Weixin and Alipay parts takes the
		// Alipay branch, while a reply with only a Weixin part goes to the failed page.
		if (payment != null && payment.getWeiXinAppResponseVO() != null && commitPayActivity != null) {
			commitPayActivity.startWeixinPay(payment.getWeiXinAppResponseVO());
		} else if (payment != null && payment.getAlipayMobileResVO() != null) {
			AliPay.create(activity).setAlipayMobileResVO(payment.getAlipayMobileResVO())
					.setOnAliPayResultListener(new AliPay.OnAliPayResultListener() {
						@Override
						public void onPaySuccess() {
							activity.gotoSuccessPage();
						}

						@Override
						public void onPayWaiting() {
						}

						@Override
						public void onPayFailed(String message) {
							activity.gotoFailedPage(message);
						}
					}).pay();
		} else {
			// Reached when the body is null or has no part this screen can use.
			activity.gotoFailedPage("支付未完成");
		}
	}

	@Override
	public void onFailure(Request<PaymentVO> request, RequestError error) {
		activity.gotoFailedPage(error.getMessage());
	}

	@Override
	public void onParseError(Request<PaymentVO> request) {
		activity.gotoFailedPage("支付未完成");
	}

	@Override
	public void onError(Request<PaymentVO> request, int errorCode) {
		activity.gotoFailedPage("支付未完成");
	}
}
