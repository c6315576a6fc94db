/*
 * Applies a loaded voucher order to OrderYhqDetailActivity. It stores the lineitem, refills
 * vouchers, creates and attaches a DetailAdapter on the first load, passes the lineitem to it and
 * updates the action button. Every outcome, including a null body or an error, ends the list's
 * pull-to-refresh.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;

/**
 * 取到消费券订单详情：显示，按订单状态换底部按钮；结束时收起下拉
 */
class DetailCallback implements RequestCallback<LineitemDTOVOBean> {

	private final OrderYhqDetailActivity activity;

	DetailCallback(OrderYhqDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<LineitemDTOVOBean> request, Response<LineitemDTOVOBean> response) {
		LineitemDTOVOBean lineitem = response.getT();
		if (lineitem != null) {
			activity.lineitem = lineitem;
			// Cleared and then refilled, so a refresh replaces the vouchers instead of appending
			// to them.
			activity.vouchers.clear();
			if (lineitem.getVouchersDTOs() != null) {
				activity.vouchers.addAll(lineitem.getVouchersDTOs());
			}
			// The adapter is created and attached only once; later refreshes only call setData.
			if (activity.adapter == null) {
				activity.adapter = new DetailAdapter(activity);
				activity.listView.setAdapter(activity.adapter);
			}
			activity.adapter.setData(lineitem);
			activity.updateActionButton();
		}
		// This call sits outside the null check, so the refresh indicator stops even when the body
		// is empty.
		activity.listView.stopRefresh();
	}

	@Override
	public void onFailure(Request<LineitemDTOVOBean> request, RequestError error) {
		activity.listView.stopRefresh();
	}

	@Override
	public void onParseError(Request<LineitemDTOVOBean> request) {
		activity.listView.stopRefresh();
	}

	@Override
	public void onError(Request<LineitemDTOVOBean> request, int errorCode) {
		activity.listView.stopRefresh();
	}
}
