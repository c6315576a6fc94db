/*
 * Wraps a list of IncomeDto under a content field; the setter keeps the given list reference and
 * the getter returns that same reference.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class HjbIncomeDtosContent extends BaseBean {
	private List<IncomeDto> content;

	public List<IncomeDto> getContent() {
		return content;
	}

	public void setContent(List<IncomeDto> content) {
		this.content = content;
	}
}
