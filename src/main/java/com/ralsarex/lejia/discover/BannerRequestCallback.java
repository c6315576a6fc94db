/*
 * Parses the banner article page and caches the raw response so it can be shown first next time.
 */
package com.ralsarex.lejia.discover;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.discover.responsebean.PageCmsBaseInfoVO;
import com.ralsarex.lejia.pub.utils.CacheUtils;

/**
 * 解析轮播文章，并把原文缓存起来，下次打开时先显示
 */
class BannerRequestCallback extends ResponseParser<PageCmsBaseInfoVO> {

	private final DiscoverFragment fragment;

	BannerRequestCallback(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public PageCmsBaseInfoVO parseResDate(String resData) {
		if (resData == null) {
			return null;
		}
		PageCmsBaseInfoVO page = JSON.parseObject(resData, PageCmsBaseInfoVO.class);
		// Caches only when parsing gave content, so a bad response keeps the older cache.
		if (page != null && page.getContent() != null) {
			CacheUtils.putString("DiscoverBanner", resData);
		}
		return page;
	}
}
