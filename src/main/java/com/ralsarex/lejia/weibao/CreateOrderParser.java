/*
 * Turns the order-creation response body into its orderId string, and returns null for a null or
 * empty body instead of parsing it.
 */
package com.ralsarex.lejia.weibao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 解析下单结果，得到订单号
 */
public class CreateOrderParser extends ResponseParser<String> {

	@Override
	public String parseResDate(String resData) {
		if (resData == null || resData.length() == 0) {
			return null;
		}
		JSONObject order = JSON.parseObject(resData);
		return order.getString("orderId");
	}
}
