/*
 * Handles the reply to choosing pay-at-shop. On success it shows a toast, opens the appointment
 * order list and then calls finishFinishActivities on the app instance. Failure, parse errors and
 * transport errors do nothing, so the payment screen stays open.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pay.PayBaseActivity;

/**
 * 选了到店支付：订单等到店付款，提示后打开预约订单列表并关闭支付流程的页面
 */
class CashPayCallback implements RequestCallback<Object> {

	private final PayBaseActivity activity;

	CashPayCallback(PayBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.showToast("已选择到店支付，请到店付款");
		// The list is started through this activity before finishFinishActivities runs, while the
		// activity is still open and can launch a screen.
		activity.startActivity(new Intent(activity, OrderYuYueActivity.class));
		VehicleApp.getInstance().finishFinishActivities();
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
