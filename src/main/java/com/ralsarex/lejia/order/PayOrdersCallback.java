/*
 * Handles one page of paid coupon orders for OrderYhqPayFragment, writing its orderBean, orders
 * and page. Page 0 replaces the list and later pages are appended. The page string moves on only
 * while more pages remain. Every path stops pull-to-refresh and updates the empty view, but only
 * while the fragment is attached.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.order.responsebean.OrderBean;

/**
 * 已付款消费券订单的一页：第一页替换列表，之后的页接在后面，页码前进；结束时收起下拉
 */
class PayOrdersCallback implements RequestCallback<OrderBean> {

	private final OrderYhqPayFragment fragment;

	PayOrdersCallback(OrderYhqPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<OrderBean> request, Response<OrderBean> response) {
		if (fragment.getActivity() == null) {
			return;
		}
		OrderBean bean = response.getT();
		fragment.orderBean = bean;
		// page must hold decimal digits; parseInt throws otherwise.
		int page = Integer.parseInt(fragment.page);
		if (page == 0) {
			fragment.orders.clear();
		}
		if (bean != null && bean.getContent() != null) {
			fragment.orders.addAll(bean.getContent());
			// With 4 total pages, page 3 stays at "3", and each earlier page moves up by one.
			if (page + 1 < bean.getTotalPages()) {
				fragment.page = String.valueOf(page + 1);
			}
		}
		// The adapter gets the fragment's own list, not a separate one.
		fragment.adapter.setData(fragment.orders);
		finish();
	}

	@Override
	public void onFailure(Request<OrderBean> request, RequestError error) {
		finish();
	}

	@Override
	public void onParseError(Request<OrderBean> request) {
		finish();
	}

	@Override
	public void onError(Request<OrderBean> request, int errorCode) {
		finish();
	}

	private void finish() {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.pullListView.onRefreshComplete();
		fragment.updateEmptyView();
	}
}
