/*
 * Parses the raw response text of one latest-articles page into a PageCmsBaseInfoVO with fastjson.
 */
package com.ralsarex.lejia.discover;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.discover.responsebean.PageCmsBaseInfoVO;

/**
 * 解析最新文章的一页
 */
class NewTitlesCallback extends ResponseParser<PageCmsBaseInfoVO> {

	private final DiscoverFragment fragment;

	NewTitlesCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public PageCmsBaseInfoVO parseResDate(String resData) {
		// Null text gives null, which the response callback treats as a page with no content.
		return resData == null ? null : JSON.parseObject(resData, PageCmsBaseInfoVO.class);
	}
}
