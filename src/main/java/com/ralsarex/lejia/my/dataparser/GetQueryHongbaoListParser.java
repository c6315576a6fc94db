/*
 * Parses the paged red-packet list response into one QueryHongbaoBean with the JSON library's
 * parseObject.
 */
package com.ralsarex.lejia.my.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.QueryHongbaoBean;

/**
 * 红包列表解析：分页的红包列表
 */
public class GetQueryHongbaoListParser extends ResponseParser<QueryHongbaoBean> {

	@Override
	public QueryHongbaoBean parseResDate(String resData) {
		return JSON.parseObject(resData, QueryHongbaoBean.class);
	}
}
