/*
 * Extracts the car list from a paged response by reading only its "content" field as an array of
 * CarContentBean.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱车列表解析：分页数据中的车辆列表
 */
public class CarQuerryParser extends ResponseParser<List<CarContentBean>> {

	@Override
	public List<CarContentBean> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		// A null page or a missing "content" field yields an empty list, not null, so callers can
		// iterate safely.
		if (page == null || page.getString("content") == null) {
			return new ArrayList<CarContentBean>();
		}
		return JSON.parseArray(page.getString("content"), CarContentBean.class);
	}
}
