/*
 * Places one order for the user already logged in: it posts a JSON body holding the SKU and count
 * through LejiaSession, then reads the order number out of the reply.
 */
package com.ralsarex.lejia.order;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.lejia.LejiaSession;

import java.util.HashMap;

/**
 * 订单测试的准备：在后台替身（stubs/server）上为登录的用户下一张乐驾订单。
 */
public final class OrderSession {

	/** 标准洗车（5座），￥25.00 */
	public static final String SKU_WASH = "G1001-1";

	private OrderSession() {
	}

	/** 下一张订单，返回订单号 */
	public static String createOrder(String skuId, int count) throws Exception {
		HashMap<String, Object> body = new HashMap<String, Object>();
		body.put("skuId", skuId);
		body.put("count", count);
		Request<String> request = new Request<String>();
		request.setUrl("https://app.service.example/user/v1/rest/orders");
		request.setMethod(Request.METHOD_POST);
		request.setContentType(Request.CONTENT_JSON);
		request.setBody(JSON.toJSONString(body));
		// getString yields null when the parsed reply has no omsOrderId field.
		return JSON.parseObject(LejiaSession.call(request)).getString("omsOrderId");
	}
}
