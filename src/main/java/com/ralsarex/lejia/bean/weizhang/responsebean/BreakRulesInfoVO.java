/*
 * Carries a reply made of a message, a count held as a String rather than a number, and a list of
 * ViolationEntryVO items; the accessors only read and write fields, so the count is never checked
 * against the list's size.
 */
package com.ralsarex.lejia.bean.weizhang.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class BreakRulesInfoVO extends BaseBean {

	private String message;
	private String wzCount;
	private List<ViolationEntryVO> violationEntrys;

	public String getMessage() {
		return message;
	}

	public List<ViolationEntryVO> getViolationEntrys() {
		return violationEntrys;
	}

	public String getWzCount() {
		return wzCount;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setViolationEntrys(List<ViolationEntryVO> violationEntrys) {
		this.violationEntrys = violationEntrys;
	}

	public void setWzCount(String wzCount) {
		this.wzCount = wzCount;
	}

}
