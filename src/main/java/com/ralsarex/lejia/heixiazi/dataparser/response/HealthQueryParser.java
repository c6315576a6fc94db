/*
 * Maps a JSON body to one HealthRecordBean with fastjson.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.HealthRecordBean;

/**
 * 解析健康档案数据
 */
public class HealthQueryParser extends ResponseParser<HealthRecordBean> {

	@Override
	public HealthRecordBean parseResDate(String resBody) {
		HealthRecordBean result = null;
		// Only null is screened here. An empty string is passed on to JSON.parseObject, unlike the
		// other parsers in this package.
		if (resBody != null) {
			result = JSON.parseObject(resBody, HealthRecordBean.class);
		}
		return result;
	}

}
