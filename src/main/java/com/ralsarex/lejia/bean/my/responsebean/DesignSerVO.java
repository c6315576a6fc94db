/*
 * Tree node: each node holds attribute and id strings plus autoInfo, a list of child nodes of the
 * same type.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class DesignSerVO extends BaseBean {
	private String attribute;
	private String id;
	/**
	 * May be null at any depth, so recursive walks must check it.
	 */
	private List<DesignSerVO> autoInfo;

	public String getAttribute() {
		return attribute;
	}

	public List<DesignSerVO> getAutoInfo() {
		return autoInfo;
	}

	public String getId() {
		return id;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public void setAutoInfo(List<DesignSerVO> autoInfo) {
		this.autoInfo = autoInfo;
	}

	public void setId(String id) {
		this.id = id;
	}

}
