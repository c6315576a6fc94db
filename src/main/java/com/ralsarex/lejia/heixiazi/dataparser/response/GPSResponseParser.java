/*
 * Maps a JSON body to one GPSVoBean with fastjson. Null or empty input returns null.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.GPSVoBean;

/**
 * 解析GPS数据
 */
public class GPSResponseParser extends ResponseParser<GPSVoBean> {

	@Override
	public GPSVoBean parseResDate(String resBody) {
		GPSVoBean result = null;
		if (resBody != null && !resBody.equals("")) {
			result = JSON.parseObject(resBody, GPSVoBean.class);
		}
		return result;
	}

}
