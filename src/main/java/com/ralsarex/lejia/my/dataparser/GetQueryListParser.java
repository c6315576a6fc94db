/*
 * Parses the paged coupon list response into one QueryBean with the JSON library's parseObject.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.QueryBean;

/**
 * 优惠券列表解析：分页的优惠券列表
 */
public class GetQueryListParser extends ResponseParser<QueryBean> {

	@Override
	public QueryBean parseResDate(String resData) {
		return JSON.parseObject(resData, QueryBean.class);
	}
}
