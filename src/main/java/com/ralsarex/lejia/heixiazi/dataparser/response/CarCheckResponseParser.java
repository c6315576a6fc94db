/*
 * Turns a JSON response body into one CarCheckResultBean with fastjson. A null or empty body
 * yields null instead of an object.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.CarCheckResultBean;

/**
 * 解析体检信息
 */
public class CarCheckResponseParser extends ResponseParser<CarCheckResultBean> {

	@Override
	public CarCheckResultBean parseResDate(String resBody) {
		CarCheckResultBean carCheckResult = null;
		if (resBody != null && !resBody.equals("")) {
			carCheckResult = JSON.parseObject(resBody, CarCheckResultBean.class);
		}

		return carCheckResult;
	}

}
