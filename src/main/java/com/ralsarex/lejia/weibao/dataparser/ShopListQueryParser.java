/*
 * Parses a paged shop-list JSON response into a PageShopListVO with fastjson, for use as a request
 * parser.
 */
package com.ralsarex.lejia.weibao.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;

/**
 * 商铺分页列表接口解析类
 * 
 */
public class ShopListQueryParser extends ResponseParser<PageShopListVO> {

	@Override
	public PageShopListVO parseResDate(String json) {
		// A null body gives a null result instead of an exception.
		return json != null ? JSON.parseObject(json,
				PageShopListVO.class) : null;
	}

}
