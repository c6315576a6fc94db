/*
 * Opens the coupon order detail for a tapped row of the to-review list and remembers that order on
 * the fragment as selectedOrder.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点一个订单：打开消费券订单详情（列表的第一行是下拉头，位置减一）
 */
class UnCommentItemClickListener implements AdapterView.OnItemClickListener {

	private final OrderYhqUnCommentFragment fragment;

	UnCommentItemClickListener(OrderYhqUnCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the pull header, so position 3 maps to index 2; taps on the header or past
		// the list end are ignored.
		int index = position - 1;
		if (index < 0 || index >= fragment.orders.size()) {
			return;
		}
		fragment.selectedOrder = fragment.orders.get(index);
		Intent intent = new Intent(fragment.getActivity(), OrderYhqDetailActivity.class);
		intent.putExtra("orderId", fragment.selectedOrder.getLineitemId());
		fragment.startActivity(intent);
	}
}
