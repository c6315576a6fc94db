/*
 * Starts payment for the coupon order shown in OrderYhqDetailActivity. It builds an intent for
 * OrderCommitActivity from the order's line item and hands it to OrderPayUserCallback.start.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 去支付：先取最新的用户信息（红包、余额），再进入支付确认页
 */
class PayClickListener implements View.OnClickListener {

	private final OrderYhqDetailActivity activity;

	PayClickListener(OrderYhqDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// lineitem must be loaded before the button is clicked, because it is read without a null
		// check.
		LineitemDTOVOBean lineitem = activity.lineitem;
		Intent payIntent = new Intent(activity, OrderCommitActivity.class);
		payIntent.putExtra("omsOrderId", lineitem.getLineitemId());
		payIntent.putExtra("sellerName", lineitem.getSellerName());
		payIntent.putExtra("commodityName", lineitem.getCommodityName());
		payIntent.putExtra("saleVolume", lineitem.getSaleVolume());
		payIntent.putExtra("payAmount", lineitem.getPayAmount());
		payIntent.putExtra("hasPayAmount", lineitem.getRealPayAmount());
		payIntent.putExtra("catelogId", lineitem.getCommodityCategoryId());
		// The type code is always "groupon" here.
		payIntent.putExtra("typeCode", "groupon");
		// Without a network nothing happens: no dialog, no request and no new screen.
		if (!CommonUtils.isNetworkAvailable(activity)) {
			return;
		}
		// The pay screen opens only after the user fetch succeeds.
		OrderPayUserCallback.start(activity, payIntent);
	}
}
