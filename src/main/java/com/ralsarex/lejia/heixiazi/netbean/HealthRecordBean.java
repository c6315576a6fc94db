/*
 * One page of health records plus the total page and entry counts used for paging.
 */
package com.ralsarex.lejia.heixiazi.netbean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 健康档案的一页记录
 */
public class HealthRecordBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, so callers should check it before iterating.
	 */
	private List<HealthRecordContentBean> content;
	/** 总页数 */
	private int totalPages;
	/**
	 * Counts entries across all pages, not the size of content.
	 */
	private int totalElements;

	public List<HealthRecordContentBean> getContent() {
		return content;
	}

	public void setContent(List<HealthRecordContentBean> content) {
		this.content = content;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public int getTotalElements() {
		return totalElements;
	}

	public void setTotalElements(int totalElements) {
		this.totalElements = totalElements;
	}
}
