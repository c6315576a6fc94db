/*
 * Parses a car's violation-query JSON response into a BreakRulesInfoVO with fastjson for the
 * request framework.
 */
package com.ralsarex.lejia.weizhang.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.weizhang.responsebean.BreakRulesInfoVO;

/**
 * 查询车辆违章记录接口解析类
 * 
 */
public class BreakRulesQueryParser extends ResponseParser<BreakRulesInfoVO> {

	@Override
	public BreakRulesInfoVO parseResDate(String json) {
		// Returns null for a null body, so the callback must allow a missing result.
		return json != null ? JSON.parseObject(json, BreakRulesInfoVO.class)
				: null;
	}

}
