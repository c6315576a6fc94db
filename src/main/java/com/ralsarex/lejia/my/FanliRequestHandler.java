/*
 * Parses the cashback page response: takes the "content" field of the JSON object as an array of
 * CashbackRecordVO; the activity argument is not used.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.CashbackRecordVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 油卡返利记录的解析：分页数据中的记录
 */
class FanliRequestHandler extends ResponseParser<List<CashbackRecordVO>> {

	FanliRequestHandler(MyOilFanliCardActivity activity) {
	}

	@Override
	public List<CashbackRecordVO> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		// A null body object or a missing "content" gives an empty list instead of null.
		if (page == null || page.getString("content") == null) {
			return new ArrayList<CashbackRecordVO>();
		}
		return JSON.parseArray(page.getString("content"), CashbackRecordVO.class);
	}
}
