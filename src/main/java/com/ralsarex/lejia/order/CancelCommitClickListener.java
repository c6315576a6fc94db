/*
 * Cancels the order whose id OrderYuYueServiceActivity holds in orderId at the moment of the
 * click, not when the listener was built.
 */
package com.ralsarex.lejia.order;

import android.view.View;

/**
 * 确认取消预约订单
 */
class CancelCommitClickListener implements View.OnClickListener {

	private final OrderYuYueServiceActivity activity;

	CancelCommitClickListener(OrderYuYueServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelOrder(activity.orderId);
	}
}
