/*
 * Plain data holder for one coupon record, filled field by field through its setters and read back
 * through its getters, with no logic of its own. Every field except the overdue flag is kept as a
 * raw String, so no parsing, formatting or validation happens here.
 */
package com.ralsarex.lejia.bean.xiche.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * Callers must convert amount and the time fields to numbers or dates themselves, because they
 * come back exactly as set, null included.
 */
public class CouponVO extends BaseBean
{
	private static final String TAG = "洗车红包";
	private String couponId;
	private String amount;
	private String describe;
	private String couponName;
	private String couponType;
	/**
	 * Kept apart from status: setting one never changes the other, so both must be set
	 * consistently by whoever fills the object.
	 */
	private boolean overdue;
	private String status;
	private String usedTime;
	private String deadTime;
	private String effectTime;
	private String payCode;
	
	
	public String getAmount() {
		return amount;
	}
	public String getCouponId() {
		return couponId;
	}
	public String getCouponName() {
		return couponName;
	}
	public String getCouponType() {
		return couponType;
	}
	public String getDeadTime() {
		return deadTime;
	}
	public String getDescribe() {
		return describe;
	}
	public String getEffectTime() {
		return effectTime;
	}
	public String getPayCode() {
		return payCode;
	}
	public String getStatus() {
		return status;
	}
	public String getUsedTime() {
		return usedTime;
	}
	public boolean isOverdue() {
		return overdue;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	
	public void setDeadTime(String deadTime) {
		this.deadTime = deadTime;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}
	public void setOverdue(boolean overdue) {
		this.overdue = overdue;
	}
	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}
	
	
	

}
