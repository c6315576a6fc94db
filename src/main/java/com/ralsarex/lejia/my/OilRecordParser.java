/*
 * Takes the record list from the content field of a paged JSON response, using fastjson. It
 * returns an empty list when the body or the content field is missing.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.RechargeCodeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 油卡充值记录的解析：分页数据中的记录列表
 */
class OilRecordParser extends ResponseParser<List<RechargeCodeVO>> {

	OilRecordParser(OilRecordListActivity activity) {
	}

	@Override
	public List<RechargeCodeVO> parseResDate(String resData) {
		JSONObject page = JSON.parseObject(resData);
		if (page == null || page.getString("content") == null) {
			return new ArrayList<RechargeCodeVO>();
		}
		// Each array element is mapped onto a RechargeCodeVO by matching property names.
		return JSON.parseArray(page.getString("content"), RechargeCodeVO.class);
	}
}
