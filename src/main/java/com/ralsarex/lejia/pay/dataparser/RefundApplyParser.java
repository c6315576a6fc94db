/*
 * Converts a refund application response into a RefundAcceptVO through fastjson's
 * JSONObject.parseObject, and returns null when the response itself is null.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.RefundAcceptVO;

/**
 * 
 * Class: 退款申请接口 order
 */
public class RefundApplyParser extends BaseParser<RefundAcceptVO>{

	@Override
	public RefundAcceptVO parseResDate(String response) {
		RefundAcceptVO bean = null;
		if(null != response){
			bean = JSONObject.parseObject(response, RefundAcceptVO.class);
		}
		return bean;
	}

}
