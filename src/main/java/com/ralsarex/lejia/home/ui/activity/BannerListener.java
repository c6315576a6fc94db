/*
 * Parses the response data as a JSON array of AdvertisementVO using fastjson.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;

import java.util.List;

/**
 * 首页广告图列表解析
 */
class BannerListener extends ResponseParser<List<AdvertisementVO>> {

	BannerListener(HomeFragment3 fragment) {
	}

	@Override
	public List<AdvertisementVO> parseResDate(String resData) {
		// The data must be a JSON array; a single object here would not parse as a list.
		return JSON.parseArray(resData, AdvertisementVO.class);
	}
}
