package com.ralsarex.lejia.question;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.question.responsebean.PageQuestionVO;

/**
 * 解析同车型问题的一页
 */
class CarModelRequestCallback extends ResponseParser<PageQuestionVO> {

	private final CarModelQuestionActivity activity;

	CarModelRequestCallback(CarModelQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public PageQuestionVO parseResDate(String resData) {
		return resData == null ? null : JSON.parseObject(resData, PageQuestionVO.class);
	}
}
