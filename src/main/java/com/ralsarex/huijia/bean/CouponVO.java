/*
 * Holds one coupon: amount, status codes, pay code, type and name, validity and usage times, an
 * overdue flag, a refund status and a list of introduction lines. Every field is set and read
 * through plain accessors, and the class derives nothing. For example, overdue is stored as given
 * rather than computed from deadTime.
 */
package com.ralsarex.huijia.bean;

public class CouponVO extends BaseBean {

	private int amount;
	/**
	 * Defaults to 0 when never set, which is neither of the listed codes, so an unset coupon reads
	 * as a value outside 1 and 2.
	 */
	private int status;//1:可用　2；不可用
	private String payCode;
	private String couponType;
	private String couponName;
	private String couponId;//优惠劵ID
	private String effectTime;//有效时间
	/**
	 * Also defaults to 0, outside the listed codes 1 to 3; it is kept apart from status, and
	 * nothing here keeps the two consistent.
	 */
	private int usedStatus;//1:未使用  2:已使用 3:使用中（银联）
	private String usedTime;//使用时间
	private boolean overdue;//是否过期
	private String deadTime;//过期时间
	private String describe;//使用状态描述
	private String refundStatus;//退款状态

	/**
	 * Null until set; the getter returns the array itself, so changes to its elements are seen by
	 * every holder of this object.
	 */
	private String[] introductions;

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public boolean isOverdue() {
		return overdue;
	}

	public void setOverdue(boolean overdue) {
		this.overdue = overdue;
	}

	public String getDeadTime() {
		return deadTime;
	}

	public void setDeadTime(String deadTime) {
		this.deadTime = deadTime;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getEffectTime() {
		return effectTime;
	}

	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}

	public String getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String[] getIntroductions() {
		return introductions;
	}

	public void setIntroductions(String[] introductions) {
		this.introductions = introductions;
	}

	public int getUsedStatus() {
		return usedStatus;
	}

	public void setUsedStatus(int usedStatus) {
		this.usedStatus = usedStatus;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}
}
