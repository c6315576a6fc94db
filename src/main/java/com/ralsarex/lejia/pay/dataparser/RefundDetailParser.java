/*
 * Converts a refund detail response into a RefundDetailVO through fastjson's
 * JSONObject.parseObject; a null response gives null, and any other response is handed straight to
 * fastjson.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.RefundDetailVO;

/**
 * 
 * Class: 查询退款详情 order
 */
public class RefundDetailParser extends BaseParser<RefundDetailVO>{
	private static final String TAG = RefundDetailParser.class.getSimpleName();

	@Override
	public RefundDetailVO parseResDate(String response) {
		RefundDetailVO bean = null;
		if(null != response){
			bean = JSONObject.parseObject(response, RefundDetailVO.class);
		}
		return bean;
	}

}
