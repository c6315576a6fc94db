/*
 * On a successful delete response, removes the order from the fragment's list, redraws the adapter
 * and the empty view, and shows a toast. Failure, parse errors and transport errors leave the list
 * unchanged.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

/**
 * 订单已删除：从列表里拿掉
 */
class DeleteOrderCallback implements RequestCallback<Object> {

	private final OrderYhqUnPayFragment fragment;
	private final OrderContentBean order;

	DeleteOrderCallback(OrderYhqUnPayFragment fragment, OrderContentBean order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// getActivity() returns null once the fragment is detached, so its views and toast are not
		// touched then.
		if (fragment.getActivity() == null) {
			return;
		}
		// remove drops the first element equal to order. If none matches, the list stays as it
		// was, but the toast still shows.
		fragment.orders.remove(order);
		fragment.adapter.notifyDataSetChanged();
		fragment.updateEmptyView();
		fragment.showToast("订单已删除");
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
