/*
 * Confirms deletion of the order it was built with: closes the fragment's cancelDialog, then asks
 * the fragment to delete that order.
 */
package com.ralsarex.lejia.order;

import android.view.View;

import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;

/**
 * 确认删除：关闭对话框，删除这个订单
 */
class DeleteConfirmListener implements View.OnClickListener {

	private final OrderYhqUnPayFragment fragment;
	private final OrderContentBean order;

	DeleteConfirmListener(OrderYhqUnPayFragment fragment, OrderContentBean order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before deleteOrder runs.
		fragment.cancelDialog.dismiss();
		fragment.deleteOrder(order);
	}
}
