/*
 * Handles one page of appointment orders for OrderYuYueActivity, writing its order, orders and
 * totalPages and then asking it to redraw. A pageNo of "0" replaces the list. Failures call
 * restorePage and stop both the refresh and the load-more indicators.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.order.responsebean.OrderBean;

/**
 * 预约订单的一页：第一页替换列表，之后的页接在后面；没有订单时显示空页面
 */
class OrderYuYueResponseCallback implements RequestCallback<OrderBean> {

	private final OrderYuYueActivity activity;

	OrderYuYueResponseCallback(OrderYuYueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<OrderBean> request, Response<OrderBean> response) {
		OrderBean bean = response.getT();
		// Stored even when null.
		activity.order = bean;
		if ("0".equals(activity.pageNo)) {
			activity.orders.clear();
		}
		if (bean != null && bean.getContent() != null) {
			activity.orders.addAll(bean.getContent());
			// totalPages changes only when the page has content, so an empty page keeps the old
			// count.
			activity.totalPages = bean.getTotalPages();
		}
		activity.updateList();
		// Checked after the redraw. A non-empty list does not touch the empty view.
		if (activity.orders.isEmpty()) {
			activity.showEmptyView();
		}
	}

	@Override
	public void onFailure(Request<OrderBean> request, RequestError error) {
		activity.restorePage();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onParseError(Request<OrderBean> request) {
		activity.restorePage();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onError(Request<OrderBean> request, int errorCode) {
		activity.restorePage();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
