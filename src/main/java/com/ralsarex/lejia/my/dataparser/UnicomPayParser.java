/*
 * Parses the order response of the asset exchange into a UnicomPayResponse, which carries the
 * payment order number.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.UnicomPayResponse;

/**
 * 联通资产兑换下单解析：得到支付订单号
 */
public class UnicomPayParser extends ResponseParser<UnicomPayResponse> {

	@Override
	public UnicomPayResponse parseResDate(String resData) {
		return JSON.parseObject(resData, UnicomPayResponse.class);
	}
}
