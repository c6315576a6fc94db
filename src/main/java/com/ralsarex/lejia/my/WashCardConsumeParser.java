/*
 * Parses a paged JSON response into spending records taken from its content field.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.huijia.bean.WashCardConsumeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车卡消费记录的解析：分页数据中的记录列表
 */
class WashCardConsumeParser extends ResponseParser<List<WashCardConsumeVO>> {

	WashCardConsumeParser(MyWashCardActivity activity) {
	}

	@Override
	public List<WashCardConsumeVO> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		// A missing page or content field gives a new empty list rather than null.
		if (page == null || page.getString("content") == null) {
			return new ArrayList<WashCardConsumeVO>();
		}
		// The content string is parsed a second time, as an array of records.
		return JSON.parseArray(page.getString("content"), WashCardConsumeVO.class);
	}
}
