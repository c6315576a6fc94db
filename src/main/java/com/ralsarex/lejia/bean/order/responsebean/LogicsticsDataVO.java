/*
 * Holds one tracking entry, a time and a progress note, both as unparsed Strings, so ordering
 * several entries by time needs parsing by the caller.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 物流节点
 */
public class LogicsticsDataVO extends BaseBean {

	private String time; // 时间
	private String context; // 物流进度说明

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

}
