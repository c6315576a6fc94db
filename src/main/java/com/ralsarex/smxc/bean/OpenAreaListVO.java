/*
 * Groups a list of OpenArea entries under one initial letter, and extends no base class.
 */
package com.ralsarex.smxc.bean;

import java.util.List;

public class OpenAreaListVO {
	private List<OpenArea> areaList;
	private String initial; // 首字母

	public List<OpenArea> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<OpenArea> areaList) {
		this.areaList = areaList;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

}
