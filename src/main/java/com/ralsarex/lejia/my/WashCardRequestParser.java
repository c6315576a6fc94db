/*
 * Parses a paged JSON response into wash card top-up records taken from its content field.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.huijia.bean.WashCardIncomeVO;

import java.util.ArrayList;

/**
 * 洗车卡充值记录的解析：分页数据中的记录列表
 */
class WashCardRequestParser extends ResponseParser<ArrayList<WashCardIncomeVO>> {

	WashCardRequestParser(PayRecordListActivity activity) {
	}

	@Override
	public ArrayList<WashCardIncomeVO> parseResDate(String resData) {
		// Starts from an empty ArrayList, so the declared ArrayList type is returned even when
		// content is absent.
		ArrayList<WashCardIncomeVO> records = new ArrayList<WashCardIncomeVO>();
		JSONObject page = JSON.parseObject(resData);
		if (page != null && page.getString("content") != null) {
			// The records are copied from fastjson's parsed list into this ArrayList.
			records.addAll(JSON.parseArray(page.getString("content"), WashCardIncomeVO.class));
		}
		return records;
	}
}
