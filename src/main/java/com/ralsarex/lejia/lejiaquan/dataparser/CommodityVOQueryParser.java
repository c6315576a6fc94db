/*
 * Parses a response body holding one JSON object straight into a single commodity value.
 */
package com.ralsarex.lejia.lejiaquan.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;

public class CommodityVOQueryParser extends ResponseParser<CommodityVO> {

	@Override
	public CommodityVO parseResDate(String resBody) {
		CommodityVO vo = null;
		// Only null is screened out here; an empty string still goes to the parser.
		if (null != resBody) {
			vo = JSON.parseObject(resBody, CommodityVO.class);
		}
		return vo;
	}
}
