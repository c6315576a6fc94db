/*
 * Takes the order id from the create-order JSON, preferring "omsOrderId" over "orderId", with null
 * when the body does not parse to an object.
 */
package com.ralsarex.lejia.lejiaquan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 下单结果的解析：得到订单号
 */
class CreateOrderCallback extends ResponseParser<String> {

	@Override
	public String parseResDate(String resData) {
		JSONObject json = JSON.parseObject(resData);
		if (json == null) {
			return null;
		}
		// containsKey is true even for a null value, so a present but null "omsOrderId" yields
		// null without falling back.
		return json.containsKey("omsOrderId") ? json.getString("omsOrderId") : json.getString("orderId");
	}
}
