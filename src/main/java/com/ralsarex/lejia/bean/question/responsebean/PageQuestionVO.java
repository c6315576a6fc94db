/*
 * Wraps a content list of QuestionVO entries with a totalPages count; the list is null and the
 * count is 0 until set.
 */
package com.ralsarex.lejia.bean.question.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 问题分页
 */
public class PageQuestionVO extends BaseBean {

	/**
	 * Returned by reference.
	 */
	private List<QuestionVO> content;
	private int totalPages;

	public List<QuestionVO> getContent() {
		return content;
	}

	public void setContent(List<QuestionVO> content) {
		this.content = content;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
