/*
 * On a successful cancel response, shows a toast and finishes OrderYuYueServiceActivity. Failure,
 * parse errors and transport errors keep the detail screen open and unchanged.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 预约订单已取消：提示后关闭详情，回到订单列表
 */
class OrderCancelCallback implements RequestCallback<Object> {

	private final OrderYuYueServiceActivity activity;

	OrderCancelCallback(OrderYuYueServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.showToast("订单已取消");
		// finish closes the detail screen, which uncovers the screen below it in the task.
		activity.finish();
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
