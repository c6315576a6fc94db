/*
 * Turns a shop-detail JSON response into a ShopVO with fastjson; a null body maps to null.
 */
package com.ralsarex.lejia.weibao.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopVO;

/**
 * 商铺详情接口解析类
 * 
 */
public class ShopVOQueryParser extends ResponseParser<ShopVO> {

	@Override
	public ShopVO parseResDate(String json) {
		return json != null ? JSON.parseObject(json,
				 ShopVO.class) : null;
	}

}
