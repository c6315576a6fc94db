/*
 * Turns a JSON array body into a list of TerminalsBean with fastjson. A null or empty body returns
 * null, not an empty list.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.TerminalsBean;

import java.util.List;

/**
 * 解析终端信息列表
 */
public class TerminalsResponseParser extends ResponseParser<List<TerminalsBean>> {

	@Override
	public List<TerminalsBean> parseResDate(String resBody) {
		List<TerminalsBean> terminalsList = null;
		if (resBody != null && !resBody.equals("")) {
			terminalsList = JSON.parseArray(resBody, TerminalsBean.class);
		}
		return terminalsList;
	}

}
