/*
 * Wraps a content list of HongbaoBean entries with two counts, totalPages and totalElements, which
 * are set separately and are not checked against each other or the list size.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 红包查询
 */
public class QueryHongbaoBean extends BaseBean {

	/**
	 * Returned by reference, not copied.
	 */
	private List<HongbaoBean> content;

	public List<HongbaoBean> getContent() {
		return content;
	}

	public void setContent(List<HongbaoBean> content) {
		this.content = content;
	}

	private int totalPages;

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	private int totalElements;

	public int getTotalElements() {
		return totalElements;
	}

	public void setTotalElements(int totalElements) {
		this.totalElements = totalElements;
	}
}
