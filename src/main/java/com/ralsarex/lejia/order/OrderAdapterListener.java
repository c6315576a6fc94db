/*
 * Turns a right-side click in the order list into the fragment's delete confirmation for that
 * position; nothing is deleted here.
 */
package com.ralsarex.lejia.order;

import android.view.View;

/**
 * 待付款订单右侧的删除：先确认
 */
class OrderAdapterListener implements OrderListAdapter.OnRightClickListener {

	private final OrderYhqUnPayFragment fragment;

	OrderAdapterListener(OrderYhqUnPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRightClick(View v, int position) {
		fragment.showCancelDialog(position);
	}
}
