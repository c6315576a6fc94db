/*
 * Turns a JSON array body into a list of OBDdataBean with fastjson. A null or empty body returns
 * null, not an empty list.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;

import java.util.List;

/**
 * 解析OBD数据列表
 */
public class OBDdataResponseParser extends ResponseParser<List<OBDdataBean>> {

	@Override
	public List<OBDdataBean> parseResDate(String resBody) {
		List<OBDdataBean> obdDatas = null;
		if (resBody != null && !resBody.equals("")) {
			obdDatas = JSON.parseArray(resBody, OBDdataBean.class);
		}
		return obdDatas;
	}

}
