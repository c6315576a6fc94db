/*
 * Carries the question id and the text for a new answer, two Strings that are null until set and
 * are not checked for emptiness here.
 */
package com.ralsarex.lejia.bean.question.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 提交回答
 */
public class AnswerAddVO extends BaseBean {

	private String questionId;
	private String content;

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
