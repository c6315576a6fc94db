/*
 * Parses one page of catalog articles from the response text, taking only the page object's
 * content array and turning it into CmsBaseInfoVO items.
 */
package com.ralsarex.lejia.discover;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;

import java.util.ArrayList;

/**
 * 解析栏目文章的一页，得到文章列表
 */
class SortLoadCallback extends ResponseParser<ArrayList<CmsBaseInfoVO>> {

	private final DiscorSortListActivity activity;

	SortLoadCallback(DiscorSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public ArrayList<CmsBaseInfoVO> parseResDate(String resData) {
		ArrayList<CmsBaseInfoVO> list = new ArrayList<CmsBaseInfoVO>();
		// Null or empty text gives an empty list, never null, so the response callback can append
		// it without checking.
		if (resData == null || resData.length() == 0) {
			return list;
		}
		JSONObject page = JSON.parseObject(resData);
		// A page object without a content array also gives an empty list.
		if (page.getJSONArray("content") != null) {
			list.addAll(JSON.parseArray(page.getJSONArray("content").toJSONString(), CmsBaseInfoVO.class));
		}
		return list;
	}
}
