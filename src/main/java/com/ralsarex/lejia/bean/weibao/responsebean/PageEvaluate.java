/*
 * Wraps a content list of Evaluate entries with both a totalPages count and a lastPage flag, which
 * are set separately and are not checked against each other.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import java.util.List;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 评价分页
 */
public class PageEvaluate extends BaseBean {
	private List<Evaluate> content;
	private int totalPages;
	/**
	 * Reads false until set.
	 */
	private boolean lastPage;

	public List<Evaluate> getContent() {
		return content;
	}

	public void setContent(List<Evaluate> content) {
		this.content = content;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}
}
