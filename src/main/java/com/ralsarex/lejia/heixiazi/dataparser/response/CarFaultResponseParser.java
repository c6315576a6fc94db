/*
 * Turns a JSON array body into a list of CarFaultBean with fastjson. A null or empty body returns
 * null, not an empty list.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.CarFaultBean;

import java.util.List;

/**
 * 解析故障列表
 */
public class CarFaultResponseParser extends ResponseParser<List<CarFaultBean>> {

	@Override
	public List<CarFaultBean> parseResDate(String resBody) {
		List<CarFaultBean> result = null;
		if (resBody != null && !resBody.equals("")) {
			result = JSON.parseArray(resBody, CarFaultBean.class);
		}
		return result;
	}

}
