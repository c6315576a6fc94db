/*
 * Opens the appointment detail for the tapped order, after saving its id on OrderYuYueActivity.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

/**
 * 点一个预约订单：带着订单号与状态打开预约订单详情（列表第一行是刷新头，位置减一）
 */
class OrderYuYueItemClickListener implements AdapterView.OnItemClickListener {

	private final OrderYuYueActivity activity;

	OrderYuYueItemClickListener(OrderYuYueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 1 is the first order, at index 0. The bounds check ignores taps on the header
		// and footer.
		int index = position - 1;
		if (index < 0 || index >= activity.orders.size()) {
			return;
		}
		OrderContentBean order = activity.orders.get(index);
		activity.selectedId = order.getLineitemId();
		Intent intent = new Intent(activity, OrderYuYueServiceActivity.class);
		intent.putExtra("orderId", order.getLineitemId());
		// The status is sent as display text, not as the raw code. An unknown code sends an empty
		// string.
		intent.putExtra("orderState", OrderServiceHelper.getStateText(activity, order.getTotalStatus()));
		activity.launch(intent);
	}
}
