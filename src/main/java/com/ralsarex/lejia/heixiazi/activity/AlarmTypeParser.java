/*
 * Turns the alarm response text into a ListAlermListVO with fastjson.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.responsebean.ListAlermListVO;

/**
 * 解析各类警报的最近一次记录
 */
class AlarmTypeParser extends ResponseParser<ListAlermListVO> {

	private final CarGuardActivity activity;

	AlarmTypeParser(CarGuardActivity activity) {
		this.activity = activity;
	}

	@Override
	public ListAlermListVO parseResDate(String resData) {
		// Null or empty text returns null, which AlarmTypeCallback turns into an empty alarms
		// list.
		if (resData == null || resData.length() == 0) {
			return null;
		}
		return JSON.parseObject(resData, ListAlermListVO.class);
	}
}
