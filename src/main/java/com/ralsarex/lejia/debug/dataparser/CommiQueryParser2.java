/*
 * Maps a commodity-query response string straight onto a CommodityQueryListRes bean with fastjson
 * and returns null when the string is null; unlike the map-based parser, it declares no
 * DataException.
 */
package com.ralsarex.lejia.debug.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.debug.responsebean.CommodityQueryListRes;

/**
 * 
 * 商品查询解析器（返回查询到的商品信息）
 */
public class CommiQueryParser2 extends ResponseParser<CommodityQueryListRes> {

	@Override
	public CommodityQueryListRes parseResDate(String responseStr) {
		CommodityQueryListRes obj = null;
		if (responseStr != null) {
			obj = JSON.parseObject(responseStr, CommodityQueryListRes.class);
		}

		return obj;
	}
}
