/*
 * Parses one page of guard-record response text into a ListCarTraceVO with fastjson.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.responsebean.ListCarTraceVO;

/**
 * 解析车辆异常记录的一页
 */
class TraceParser extends ResponseParser<ListCarTraceVO> {

	private final CarGuardRecordActivity activity;

	TraceParser(CarGuardRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public ListCarTraceVO parseResDate(String resData) {
		// Null or empty text gives null, which TraceCallback treats as a page with no records.
		if (resData == null || resData.length() == 0) {
			return null;
		}
		return JSON.parseObject(resData, ListCarTraceVO.class);
	}
}
