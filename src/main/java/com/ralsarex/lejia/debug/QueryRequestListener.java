/*
 * Parses a debug query response into a ResMessage with fastjson; null input gives null.
 */
package com.ralsarex.lejia.debug;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.debug.responsebean.ResMessage;

/**
 * 解析查询到的数据
 */
class QueryRequestListener extends ResponseParser<ResMessage> {

	private final DebugActivity activity;

	QueryRequestListener(DebugActivity activity) {
		this.activity = activity;
	}

	@Override
	public ResMessage parseResDate(String resData) {
		return resData == null ? null : JSON.parseObject(resData, ResMessage.class);
	}
}
