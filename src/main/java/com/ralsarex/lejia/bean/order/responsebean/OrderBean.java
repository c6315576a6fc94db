/*
 * Wraps a content list of OrderContentBean entries with a totalPages count; the list is null and
 * the count is 0 until set, and the list is returned without copying.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 团购券订单分页
 */
public class OrderBean extends BaseBean {

	private List<OrderContentBean> content;
	private int totalPages;

	public List<OrderContentBean> getContent() {
		return content;
	}

	public void setContent(List<OrderContentBean> content) {
		this.content = content;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
