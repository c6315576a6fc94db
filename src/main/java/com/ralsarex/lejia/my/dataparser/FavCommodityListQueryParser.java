/*
 * Parses a paged commodity response into one PageCommodityListVO; the same parser serves every
 * commodity list that shares this shape.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;

/**
 * 商品列表（收藏、搜索、团购）解析：分页的商品列表
 */
public class FavCommodityListQueryParser extends ResponseParser<PageCommodityListVO> {

	@Override
	public PageCommodityListVO parseResDate(String resData) {
		return JSON.parseObject(resData, PageCommodityListVO.class);
	}
}
