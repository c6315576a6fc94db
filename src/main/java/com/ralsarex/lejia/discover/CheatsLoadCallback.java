/*
 * Parses the cheats guide page into a list of content items and caches the content array string
 * for offline display.
 */
package com.ralsarex.lejia.discover;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.discover.responsebean.CmsContentVO;
import com.ralsarex.lejia.pub.utils.CacheUtils;

import java.util.ArrayList;

/**
 * 解析避坑指南：每个栏目及其文章；解析出的列表缓存起来，没有网络时显示
 */
class CheatsLoadCallback extends ResponseParser<ArrayList<CmsContentVO>> {

	private final DiscorCheatsListActivity activity;

	CheatsLoadCallback(DiscorCheatsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public ArrayList<CmsContentVO> parseResDate(String resData) {
		ArrayList<CmsContentVO> list = new ArrayList<CmsContentVO>();
		// Null or empty input returns an empty list, never null.
		if (resData == null || resData.length() == 0) {
			return list;
		}
		JSONObject page = JSON.parseObject(resData);
		// Without a content array the list stays empty and the cache is left as it was.
		if (page.getJSONArray("content") != null) {
			String array = page.getJSONArray("content").toJSONString();
			list.addAll(JSON.parseArray(array, CmsContentVO.class));
			// Caches only the content array, not the whole response.
			CacheUtils.putString("discover_cheats", array);
		}
		return list;
	}
}
