/*
 * Applies a loaded appointment order to OrderYuYueServiceActivity. It stores the bean, its state
 * text and its order time, refills maintains, sets the price text, passes all of this to the
 * adapter and updates the buttons. The adapter is attached to the list only once. Every outcome,
 * including a null body or an error, ends the pull-to-refresh.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

/**
 * 取到预约订单详情：按最新状态显示订单与保养项，换底部按钮；结束时收起下拉
 */
class OrderDetailCallback implements RequestCallback<OrderContentBean> {

	private final OrderYuYueServiceActivity activity;

	OrderDetailCallback(OrderYuYueServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<OrderContentBean> request, Response<OrderContentBean> response) {
		OrderContentBean order = response.getT();
		if (order != null) {
			// The helper is created on the first successful load and kept for later refreshes.
			if (activity.orderHelper == null) {
				activity.orderHelper = new OrderServiceHelper(activity);
			}
			activity.orderContent = order;
			// orderState is set before maintainAdapter gets its data, because the header reads the
			// status text from the activity when it binds.
			activity.orderState = activity.orderHelper.getStateText(order.getTotalStatus());
			activity.orderDate = order.getOrderTime();
			// Cleared and then refilled; the same list object is then passed to setData.
			activity.maintains.clear();
			if (order.getMaintainDetails() != null) {
				activity.maintains.addAll(order.getMaintainDetails());
			}
			activity.priceView.setText(activity.getString(R.string.order_price_tip)
					+ AmountFormatter.formatAmount(order.getPayAmount()));
			activity.maintainAdapter.setData(order, activity.maintains);
			// Checks the list's current adapter, so the adapter is set only the first time.
			if (activity.maintainList.getAdapter() == null) {
				activity.maintainList.setAdapter(activity.maintainAdapter);
			}
			activity.updateButtons();
		}
		// This call sits outside the null check, so the refresh stops even for an empty body.
		activity.maintainList.stopRefresh();
	}

	@Override
	public void onFailure(Request<OrderContentBean> request, RequestError error) {
		activity.maintainList.stopRefresh();
	}

	@Override
	public void onParseError(Request<OrderContentBean> request) {
		activity.maintainList.stopRefresh();
	}

	@Override
	public void onError(Request<OrderContentBean> request, int errorCode) {
		activity.maintainList.stopRefresh();
	}
}
