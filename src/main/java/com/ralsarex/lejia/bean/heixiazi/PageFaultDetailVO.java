/*
 * One page of fault details; content holds the FaultDetailVO entries returned for that page.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 故障明细分页
 */
public class PageFaultDetailVO extends BaseBean {

	private List<FaultDetailVO> content;

	public List<FaultDetailVO> getContent() {
		return content;
	}

	public void setContent(List<FaultDetailVO> content) {
		this.content = content;
	}
}
