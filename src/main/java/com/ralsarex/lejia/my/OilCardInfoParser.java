/*
 * Converts the raw response into an OilCardVO with fastjson. A card is returned when possess
 * equals the string "1".
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.OilCardVO;

/**
 * 我的油卡解析：{"possess":"1","oilCardVO":{...}}，没有油卡时为 null
 */
class OilCardInfoParser extends ResponseParser<OilCardVO> {

	OilCardInfoParser(MyRefuelCardActivity activity) {
	}

	@Override
	public OilCardVO parseResDate(String resData) {
		JSONObject data = JSON.parseObject(resData);
		// A body that parses to null, or any possess value other than "1", yields null, which
		// callers treat as having no card.
		if (data == null || !"1".equals(data.getString("possess"))) {
			return null;
		}
		return JSON.parseObject(data.getString("oilCardVO"), OilCardVO.class);
	}
}
