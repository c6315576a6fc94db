package com.ralsarex.lejia.weibao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 解析预约下单的结果，得到订单号
 */
class OrderSubmitCallback extends ResponseParser<String> {

	private final WBOrderSubmitActivity activity;

	OrderSubmitCallback(WBOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public String parseResDate(String resData) {
		if (resData == null || resData.length() == 0) {
			return null;
		}
		JSONObject order = JSON.parseObject(resData);
		return order.getString("orderId");
	}
}
