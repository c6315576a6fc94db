/*
 * Converts the response of the refund-for-paid-order call into a RefundVO through fastjson's
 * JSONObject.parseObject, and returns null when the response is null.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.RefundVO;

/**
 * 
 * Class: 退款已付款接口 order
 */
public class RefundPaidParser extends BaseParser<RefundVO>{

	@Override
	public RefundVO parseResDate(String response) {
		RefundVO bean = null;
		if(null != response){
			bean = JSONObject.parseObject(response, RefundVO.class);
		}
		return bean;
	}

}
