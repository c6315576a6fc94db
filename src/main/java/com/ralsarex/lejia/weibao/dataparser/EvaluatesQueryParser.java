/*
 * Parses a JSON response body into a PageEvaluate with fastjson, serving as a request's response
 * parser.
 */
package com.ralsarex.lejia.weibao.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.weibao.responsebean.PageEvaluate;

/**
 * 查询评论列表解析类
 * 
 */
public class EvaluatesQueryParser extends ResponseParser<PageEvaluate> {

	@Override
	public PageEvaluate parseResDate(String json) {
		// A null body yields null, so callers must handle a null result.
		return json != null ? JSON.parseObject(json, PageEvaluate.class) : null;
	}

}
