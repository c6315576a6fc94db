/*
 * Parses the commission page response: takes the "content" field of the JSON object as an array of
 * CommissionLogVo.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.CommissionLogVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 返佣记录的解析：分页数据中的记录列表
 */
class CommissionRequestCallback extends ResponseParser<List<CommissionLogVo>> {

	/**
	 * The activity argument is not used.
	 */
	CommissionRequestCallback(CommissionActivity activity) {
	}

	@Override
	public List<CommissionLogVo> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		// A null body object or a missing "content" gives an empty list instead of null.
		if (page == null || page.getString("content") == null) {
			return new ArrayList<CommissionLogVo>();
		}
		return JSON.parseArray(page.getString("content"), CommissionLogVo.class);
	}
}
