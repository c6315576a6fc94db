/*
 * One page of cooperating outlets from a response; content holds the PoiVO items on that page.
 */
package com.ralsarex.lejia.bean.cooperation.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 合作网点分页
 */
public class PagePoiVO extends BaseBean {

	private List<PoiVO> content;

	public List<PoiVO> getContent() {
		return content;
	}

	public void setContent(List<PoiVO> content) {
		this.content = content;
	}
}
