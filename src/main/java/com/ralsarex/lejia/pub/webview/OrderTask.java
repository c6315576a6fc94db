/*
 * Runnable that parses the order JSON sent by the page and starts OrderCommitActivity, copying
 * every field into a string extra of the same name.
 */
package com.ralsarex.lejia.pub.webview;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.lejia.order.OrderCommitActivity;

/**
 * 网页下单后打开订单支付页：参数为 JSON，各字段作为同名参数传给订单页（如 omsOrderId、commodityName）
 */
class OrderTask implements Runnable {

	private final ExposedJsApi api;
	private final String orderJson;

	OrderTask(ExposedJsApi api, String orderJson) {
		this.api = api;
		this.orderJson = orderJson;
	}

	@Override
	public void run() {
		JSONObject json = JSON.parseObject(orderJson);
		// A null parse result means there is no order object, so the pay page is not opened.
		if (json == null) {
			return;
		}
		Intent intent = new Intent(api.mContext, OrderCommitActivity.class);
		for (String key : json.keySet()) {
			// Values are always stored as strings, so a numeric omsOrderId arrives as text and
			// must be read with getStringExtra.
			intent.putExtra(key, json.getString(key));
		}
		api.mContext.startActivity(intent);
	}
}
