package com.ralsarex.lejia.jiuyuan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;

/**
 * 解析救援下单的结果，得到订单号
 */
class OrderCallback extends ResponseParser<String> {

	private final JiuYuanActivity activity;

	OrderCallback(JiuYuanActivity activity) {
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
