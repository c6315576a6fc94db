/*
 * Turns the response text into point records by reading the "content" string of the paged JSON
 * object as an HuiCoinLogVoB array.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.HuiCoinLogVoB;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录的解析：分页数据中的记录列表
 */
class PointResponseParser extends ResponseParser<List<HuiCoinLogVoB>> {

	PointResponseParser(MyPointActivity activity) {
	}

	@Override
	public List<HuiCoinLogVoB> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		// A null object or a missing "content" field gives a new empty list instead of null, so
		// callers can add the result directly.
		if (page == null || page.getString("content") == null) {
			return new ArrayList<HuiCoinLogVoB>();
		}
		return JSON.parseArray(page.getString("content"), HuiCoinLogVoB.class);
	}
}
