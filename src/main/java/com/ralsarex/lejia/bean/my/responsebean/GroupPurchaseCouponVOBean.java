/*
 * Describes one coupon by its id, name, type, publisher, an int amount, a deadline, a pay code and
 * a used status; QueryBean holds a list of these.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 团购券
 */
public class GroupPurchaseCouponVOBean extends BaseBean {

	private String couponId;
	private String couponName;
	private String couponType;
	private String publisherName;
	/**
	 * This is the only numeric field here, and as an int it reads 0 when never set, so a zero
	 * amount cannot be told apart from a missing one.
	 */
	private int amount;
	private String deadTime;
	private String payCode;
	/**
	 * A String rather than a boolean, so callers compare it against whatever status codes the
	 * sender uses; nothing here restricts the values.
	 */
	private String usedStatus;

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getDeadTime() {
		return deadTime;
	}

	public void setDeadTime(String deadTime) {
		this.deadTime = deadTime;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getUsedStatus() {
		return usedStatus;
	}

	public void setUsedStatus(String usedStatus) {
		this.usedStatus = usedStatus;
	}
}
