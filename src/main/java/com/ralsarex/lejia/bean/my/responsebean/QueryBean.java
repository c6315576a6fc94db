/*
 * Combines a coupon id and a used status with a content list of GroupPurchaseCouponVOBean entries.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 可用券
 */
public class QueryBean extends BaseBean {

	private String couponId;
	private String usedStatus;

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getUsedStatus() {
		return usedStatus;
	}

	public void setUsedStatus(String usedStatus) {
		this.usedStatus = usedStatus;
	}

	/**
	 * Stored and returned by reference, so edits to the returned list change this object; it is
	 * null, not empty, until setContent is called.
	 */
	private List<GroupPurchaseCouponVOBean> content;

	public List<GroupPurchaseCouponVOBean> getContent() {
		return content;
	}

	public void setContent(List<GroupPurchaseCouponVOBean> content) {
		this.content = content;
	}
}
