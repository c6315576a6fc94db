/*
 * Parses one page of nearby partner gas stations from the response JSON with fastjson.
 */
package com.ralsarex.lejia.cooperation;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.cooperation.responsebean.PagePoiVO;

/**
 * 解析附近合作加油站的一页
 */
class PoiQueryListener extends ResponseParser<PagePoiVO> {

	private final ZhongShiyouListActivity activity;

	PoiQueryListener(ZhongShiyouListActivity activity) {
		this.activity = activity;
	}

	@Override
	public PagePoiVO parseResDate(String resData) {
		// A null response yields a null page, which the success callback then treats as no new
		// stations.
		return resData == null ? null : JSON.parseObject(resData, PagePoiVO.class);
	}
}
