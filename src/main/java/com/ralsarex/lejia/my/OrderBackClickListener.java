package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 我的订单标题栏返回：关闭页面
 */
class OrderBackClickListener implements View.OnClickListener {

	private final OrderActivity activity;

	OrderBackClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
