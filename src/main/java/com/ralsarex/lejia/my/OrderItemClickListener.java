/*
 * Maps a tapped order-category row to its order-list screen by its index after the header row.
 */
package com.ralsarex.lejia.my;

import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.order.OrderYouHuiQuanActivity;
import com.ralsarex.lejia.order.OrderYuYueActivity;

/**
 * 点击订单分类（列表第一行是下拉头，位置减一）：消费券订单、预约订单各自打开订单列表
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

	private final OrderActivity activity;

	OrderItemClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: position 2 gives index 1 and opens OrderYuYueActivity. The header (index -1)
		// and any index beyond 1 do nothing.
		int index = position - 1;
		if (index == 0) {
			activity.launch(OrderYouHuiQuanActivity.class);
		} else if (index == 1) {
			activity.launch(OrderYuYueActivity.class);
		}
	}
}
