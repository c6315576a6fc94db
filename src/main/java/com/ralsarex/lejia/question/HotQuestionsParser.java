package com.ralsarex.lejia.question;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.question.responsebean.PageQuestionVO;

/**
 * 解析热门问题的一页
 */
class HotQuestionsParser extends ResponseParser<PageQuestionVO> {

	private final QuestionMainActivity activity;

	HotQuestionsParser(QuestionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public PageQuestionVO parseResDate(String resData) {
		return resData == null ? null : JSON.parseObject(resData, PageQuestionVO.class);
	}
}
