/*
 * Turns a response body holding a JSON array into a page object whose content is the list of
 * commodity items; only the content is filled in.
 */
package com.ralsarex.lejia.lejiaquan.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;

import java.util.ArrayList;

/**
 * 商品列表数据解析
 */
public class CommodityListVOQueryParser extends ResponseParser<PageCommodityListVO> {

	@Override
	public PageCommodityListVO parseResDate(String resBody) {
		PageCommodityListVO page = null;
		// A null or empty body skips parsing, and the method returns null instead of an empty
		// page.
		if (null != resBody && !"".equals(resBody)) {
			page = new PageCommodityListVO();
			ArrayList<CommodityListVO> commodityVOs = (ArrayList<CommodityListVO>) JSON.parseArray(resBody, CommodityListVO.class);
			page.setContent(commodityVOs);
		}
		return page;
	}

}
