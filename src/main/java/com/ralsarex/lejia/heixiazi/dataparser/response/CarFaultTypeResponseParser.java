/*
 * Parses a JSON array of CarFaultTypeVO and wraps it as the content of a new CarFaultType. A null
 * or empty body returns null rather than an empty wrapper.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.CarFaultType;
import com.ralsarex.lejia.bean.heixiazi.CarFaultTypeVO;

/**
 * 解析故障类型列表
 */
public class CarFaultTypeResponseParser extends ResponseParser<CarFaultType> {

	@Override
	public CarFaultType parseResDate(String resBody) {
		CarFaultType result = null;
		if (resBody != null && !resBody.equals("")) {
			result = new CarFaultType();
			result.setContent(JSON.parseArray(resBody, CarFaultTypeVO.class));
		}
		return result;
	}

}
