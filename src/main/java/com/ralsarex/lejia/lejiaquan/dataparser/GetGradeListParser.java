/*
 * Parses the evaluation query response, a single JSON object, into its response value, and logs
 * the raw body first.
 */
package com.ralsarex.lejia.lejiaquan.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.my.responsebean.QueryEvaluateRspVO;

/**
 * 获取评价服务器端返回数据解析
 */
public class GetGradeListParser extends ResponseParser<QueryEvaluateRspVO> {

	@Override
	public QueryEvaluateRspVO parseResDate(String resBody) {
		QueryEvaluateRspVO evaluate = null;
		// A null or empty body returns null without logging or parsing.
		if (null != resBody && !resBody.equals("")) {
			Logger.logTagged("devuser","resBody is :"+resBody);
			evaluate = JSON.parseObject(resBody, QueryEvaluateRspVO.class);
		}
		return evaluate;
	}

}
