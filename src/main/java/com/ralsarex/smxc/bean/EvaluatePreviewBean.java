/*
 * Carries three string values for an evaluation preview: two ranking positions (one counting
 * attached photos) and a praise value.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class EvaluatePreviewBean extends BaseBean {
	/**
	 * The rank is kept as a String, so ranks compare as text, not numbers, unless parsed.
	 */
	private String maxNum; // 评价之星排名名次
	private String maxNumWithAttch;// 评价之星+晒照排名名次
	private String praise;// 大爱宝贝

	public String getMaxNumWithAttch() {
		return maxNumWithAttch;
	}

	public void setMaxNumWithAttch(String maxNumWithAttch) {
		this.maxNumWithAttch = maxNumWithAttch;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public String getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}
}
