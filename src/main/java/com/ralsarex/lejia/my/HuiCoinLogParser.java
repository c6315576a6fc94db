/*
 * Turns the paged JSON body of the coin log into a plain list of the records in its "content"
 * array. A missing or empty body gives an empty list.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.HuiCoinLogVoB;

import java.util.ArrayList;

/**
 * 卡币记录的解析：分页数据中的记录列表
 */
@SuppressWarnings("rawtypes")
class HuiCoinLogParser extends ResponseParser<ArrayList> {

	HuiCoinLogParser(VirtualMoneyActivity activity) {
	}

	@Override
	public ArrayList parseResDate(String resData) {
		ArrayList<HuiCoinLogVoB> records = new ArrayList<HuiCoinLogVoB>();
		JSONObject page = JSON.parseObject(resData);
		// "content" is read back as a string and parsed a second time as an array of
		// HuiCoinLogVoB.
		if (page != null && page.getString("content") != null) {
			records.addAll(JSON.parseArray(page.getString("content"), HuiCoinLogVoB.class));
		}
		return records;
	}
}
