/*
 * Parses the paged station response by mapping its content array to OilStationDetailVO objects
 * with fastjson. A missing body or content field yields an empty list instead of null.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.huijia.bean.OilStationDetailVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近加油站的解析：分页数据中的加油站
 */
class OilStationListParser extends ResponseParser<List<OilStationDetailVO>> {

	OilStationListParser(MyRefuelCardActivity activity) {
	}

	@Override
	public List<OilStationDetailVO> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		if (page == null || page.getString("content") == null) {
			return new ArrayList<OilStationDetailVO>();
		}
		// Each element becomes one OilStationDetailVO, with fields bound by property name.
		return JSON.parseArray(page.getString("content"), OilStationDetailVO.class);
	}
}
