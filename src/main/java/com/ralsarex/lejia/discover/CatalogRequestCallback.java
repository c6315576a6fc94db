/*
 * Parses the catalog page from JSON with fastjson; null input gives null.
 */
package com.ralsarex.lejia.discover;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.discover.responsebean.PageCmsCatalogInfoVO;

/**
 * 解析文章栏目
 */
class CatalogRequestCallback extends ResponseParser<PageCmsCatalogInfoVO> {

	private final DiscoverFragment fragment;

	CatalogRequestCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public PageCmsCatalogInfoVO parseResDate(String resData) {
		return resData == null ? null : JSON.parseObject(resData, PageCmsCatalogInfoVO.class);
	}
}
