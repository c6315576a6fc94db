/*
 * Parses the response data as a JSON array of CarFactory, the list that CarTypeLoadCallback
 * receives and stores.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.CarFactory;

import java.util.List;

/**
 * 品牌下的车厂及车系解析
 */
public class CarTypeParser extends ResponseParser<List<CarFactory>> {

	@Override
	public List<CarFactory> parseResDate(String resData) {
		return JSON.parseArray(resData, CarFactory.class);
	}
}
