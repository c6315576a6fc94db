/*
 * Holds a list of AnswerVO entries under the name answers, with a totalPages count for paging
 * through them; they stay null and 0 until set.
 */
package com.ralsarex.lejia.bean.question.responsebean;

import java.util.List;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 问题详情
 */
public class QuestionDetailBean extends BaseBean {
	private List<AnswerVO> answers;
	private int totalPages;

	public List<AnswerVO> getAnswers() {
		return answers;
	}

	public void setAnswers(List<AnswerVO> answers) {
		this.answers = answers;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
