/*
 * Holds the CarTraceVO points under content as a concrete ArrayList, so setContent accepts only an
 * ArrayList, not any List.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

public class ListCarTraceVO extends BaseBean {
	private ArrayList<CarTraceVO> content;

	public ArrayList<CarTraceVO> getContent() {
		return content;
	}

	public void setContent(ArrayList<CarTraceVO> content) {
		this.content = content;
	}

}
