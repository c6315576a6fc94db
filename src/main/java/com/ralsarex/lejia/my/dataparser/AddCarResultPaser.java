/*
 * Parses the response data of adding a car into a single CarContentBean with the JSON library's
 * parseObject.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

/**
 * 添加爱车结果解析：新添加的车辆
 */
public class AddCarResultPaser extends ResponseParser<CarContentBean> {

	@Override
	public CarContentBean parseResDate(String resData) {
		return JSON.parseObject(resData, CarContentBean.class);
	}
}
