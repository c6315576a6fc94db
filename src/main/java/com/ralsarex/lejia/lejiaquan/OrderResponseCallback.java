/*
 * Handles the reply to an order submitted from the buy screen. A non-empty order id opens the
 * payment confirmation step with the order details read from the activity. An empty id, or any
 * kind of error, re-enables the submit button so the user can submit again. The button stays
 * disabled after a success.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.order.OrderCommitActivity;
import com.ralsarex.lejia.order.OrderPayUserCallback;

/**
 * 订单已提交：取最新的用户信息后进入支付确认页；提交失败时提交按钮恢复可用
 */
class OrderResponseCallback implements RequestCallback<String> {

	private final LejiaquanBuyActivity activity;

	OrderResponseCallback(LejiaquanBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// A null or empty order id is treated like a failed submit.
		if (TextUtils.isEmpty(response.getT())) {
			activity.submitButton.setEnabled(true);
			return;
		}
		// These extras are read from the buy activity when the reply arrives, so they reflect its
		// fields at that moment. The key strings must match the ones the confirmation screen
		// reads.
		Intent intent = new Intent(activity, OrderCommitActivity.class);
		intent.putExtra("omsOrderId", response.getT());
		intent.putExtra("sellerName", activity.shopName);
		intent.putExtra("commodityName", activity.name);
		intent.putExtra("saleVolume", activity.count);
		intent.putExtra("payAmount", activity.totalPrice);
		intent.putExtra("typeCode", activity.typeCode);
		intent.putExtra("catelogId", activity.catalogId);
		// The intent goes to OrderPayUserCallback.start rather than straight to startActivity.
		OrderPayUserCallback.start(activity, intent);
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
		activity.submitButton.setEnabled(true);
	}

	@Override
	public void onParseError(Request<String> request) {
		activity.submitButton.setEnabled(true);
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
		activity.submitButton.setEnabled(true);
	}
}
