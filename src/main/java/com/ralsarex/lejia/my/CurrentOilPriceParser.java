/*
 * Parses the whole response body as a JSON array of OilPriceVO; the activity argument is not used.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.huijia.bean.OilPriceVO;

import java.util.List;

/**
 * 当地油价的解析
 */
class CurrentOilPriceParser extends ResponseParser<List<OilPriceVO>> {

	CurrentOilPriceParser(MyRefuelCardActivity activity) {
	}

	@Override
	public List<OilPriceVO> parseResDate(String resData) {
		return JSON.parseArray(resData, OilPriceVO.class);
	}
}
