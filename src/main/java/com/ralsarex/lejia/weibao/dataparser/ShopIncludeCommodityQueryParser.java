/*
 * Parses a shop-detail response, including its commodity list, from JSON into a
 * PageShopIncludeCommodityListVO using fastjson.
 */
package com.ralsarex.lejia.weibao.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.shop.responsebean.PageShopIncludeCommodityListVO;

/**
 * 商铺详细信息包括所有商品接口解析类
 * 
 */
public class ShopIncludeCommodityQueryParser extends
		ResponseParser<PageShopIncludeCommodityListVO> {

	@Override
	public PageShopIncludeCommodityListVO parseResDate(String json) {
		// Null input returns null without calling fastjson, so the caller must check the result.
		return json != null ? JSON.parseObject(json,
				PageShopIncludeCommodityListVO.class) : null;
	}
}
