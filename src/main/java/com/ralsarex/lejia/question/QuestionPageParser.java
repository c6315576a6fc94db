/*
 * Turns the JSON body of one question-list page response into a PageQuestionVO with fastjson, for
 * the framework's response parsing.
 */
package com.ralsarex.lejia.question;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.question.responsebean.PageQuestionVO;

/**
 * 解析问题列表的一页（热门、同车型、我的、搜索）
 */
class QuestionPageParser extends ResponseParser<PageQuestionVO> {

	@Override
	public PageQuestionVO parseResDate(String resData) {
		// A null body yields null without a parse attempt, so callers must handle a null page.
		return resData == null ? null : JSON.parseObject(resData, PageQuestionVO.class);
	}
}
