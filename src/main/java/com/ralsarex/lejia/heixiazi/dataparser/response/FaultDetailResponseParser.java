/*
 * Maps a JSON body to one PageFaultDetailVO with fastjson. A null or empty body returns null.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.PageFaultDetailVO;

/**
 * 解析分页的故障详情
 */
public class FaultDetailResponseParser extends ResponseParser<PageFaultDetailVO> {

	@Override
	public PageFaultDetailVO parseResDate(String resBody) {
		PageFaultDetailVO result = null;
		if (resBody != null && !resBody.equals("")) {
			result = JSON.parseObject(resBody, PageFaultDetailVO.class);
		}
		return result;
	}

}
