/*
 * Wraps a content list of EvaluateRspVO entries with an int totalPages; the list is null and the
 * count is 0 until their setters run.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import java.util.List;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 评价查询结果
 */
public class QueryEvaluateRspVO extends BaseBean {
	private List<EvaluateRspVO> content;
	private int totalPages;

	public List<EvaluateRspVO> getContent() {
		return content;
	}

	public void setContent(List<EvaluateRspVO> content) {
		this.content = content;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
