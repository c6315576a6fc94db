/*
 * Builds a RefundReasonListVO from a response that is a JSON array of refund reasons, which
 * fastjson parses into RefundReasonVO items. A null response gives null; otherwise a new wrapper
 * comes back holding the parsed list.
 */
package com.ralsarex.lejia.pay.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.BaseParser;
import com.ralsarex.lejia.bean.pay.responsebean.RefundReasonListVO;
import com.ralsarex.lejia.bean.pay.responsebean.RefundReasonVO;

import java.util.ArrayList;
import java.util.List;

 /**
 * 
 * Class: 退款原因解析类 order
 */
public class RefundReasonParser extends BaseParser<RefundReasonListVO>{

	@Override
	public RefundReasonListVO parseResDate(String response) {
		RefundReasonListVO bean = null;
		if(response != null){
			bean = new RefundReasonListVO();
			List<RefundReasonVO> list = JSON.parseArray(response, RefundReasonVO.class);
			// The setter takes an ArrayList, so the List that parseArray returns is cast before it
			// is stored.
			bean.setRefundReasonVO((ArrayList<RefundReasonVO>) list);
		}
		return bean;
	}

}
