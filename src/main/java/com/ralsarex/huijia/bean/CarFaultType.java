/*
 * Wraps a list of fault type entries; content stays null until setContent stores a list, and it is
 * returned as that same list instance.
 */
package com.ralsarex.huijia.bean;

import com.ralsarex.lejia.bean.heixiazi.CarFaultTypeVO;

import java.util.List;

public class CarFaultType extends BaseBean {
	private List<CarFaultTypeVO> content;

	public List<CarFaultTypeVO> getContent() {
		return content;
	}

	public void setContent(List<CarFaultTypeVO> content) {
		this.content = content;
	}
	
}
