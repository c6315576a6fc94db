/*
 * Opens the refund application screen for the coupon order shown in the detail activity.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.pay.RefundApplyActivity;

/**
 * 申请退款
 */
class RefundClickListener implements View.OnClickListener {

	private final OrderYhqDetailActivity activity;

	RefundClickListener(OrderYhqDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RefundApplyActivity.class);
		// The extra key is "OrderId" with a capital O, unlike the "orderId" key the list screens
		// use for the detail page.
		intent.putExtra("OrderId", activity.lineitem.getLineitemId());
		activity.launch(intent);
	}
}
