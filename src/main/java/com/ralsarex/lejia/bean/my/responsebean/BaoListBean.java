/*
 * One page of product detail records: the DetailBean content plus totalPages, which a caller can
 * compare with the current page index to tell whether more pages remain.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 宝类产品明细
 */
public class BaoListBean extends BaseBean {

	private List<DetailBean> content;

	public List<DetailBean> getContent() {
		return content;
	}

	public void setContent(List<DetailBean> content) {
		this.content = content;
	}

	private int totalPages;

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
