/*
 * Parses the response text into refuel records by reading the "content" string of the paged JSON
 * object as a ConsumeRecordVO array.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.ConsumeRecordVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油消费记录的解析：分页数据中的记录
 */
class RefuelRequestHandler extends ResponseParser<List<ConsumeRecordVO>> {

	RefuelRequestHandler(MyOilPayCardActivity activity) {
	}

	@Override
	public List<ConsumeRecordVO> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		// A null object or a missing "content" field gives a new empty list instead of null.
		if (page == null || page.getString("content") == null) {
			return new ArrayList<ConsumeRecordVO>();
		}
		return JSON.parseArray(page.getString("content"), ConsumeRecordVO.class);
	}
}
