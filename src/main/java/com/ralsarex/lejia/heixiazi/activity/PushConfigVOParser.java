/*
 * Turns the push-configuration response text into a PushConfigVO with fastjson.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.responsebean.PushConfigVO;

/**
 * 解析盒子的推送设置
 */
class PushConfigVOParser extends ResponseParser<PushConfigVO> {

	private final BoxFormActivity activity;

	PushConfigVOParser(BoxFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public PushConfigVO parseResDate(String resData) {
		// Null or empty text gives null instead of a parse exception, so callers must handle a
		// null result.
		if (resData == null || resData.length() == 0) {
			return null;
		}
		return JSON.parseObject(resData, PushConfigVO.class);
	}
}
