/*
 * Describes one reward given for a recharge as a BaseBean with plain getters and setters and no
 * checks. Amounts, counts and days are ints that read 0 when unset, while the description,
 * catalogue code, name, status, type and id are Strings that stay null until set.
 */
package com.ralsarex.huijia.bean;

/**
 * 无忧卡充值获取的礼券
 */
public class WcwRechargeReward extends BaseBean {

	/**
	 * rechargeAmount and rewardAmount are whole-number ints; nothing here ties the reward to the
	 * recharge or rejects negative values.
	 */
	private int rechargeAmount;
	private int rewardAmount;
	private String rewardDesc;
	private String catelogCode;
	private int rewardCount;
	/**
	 * A number of days, not a date; turning it into an expiry needs a start date, which this class
	 * does not hold.
	 */
	private int expireDays;
	private String rewardName;
	private String rewardStatus;
	private String rewardType;
	/**
	 * The id is a String here, unlike the int ids of the member level beans.
	 */
	private String id;

	public int getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(int rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public int getRewardAmount() {
		return rewardAmount;
	}

	public void setRewardAmount(int rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	public String getRewardDesc() {
		return rewardDesc;
	}

	public void setRewardDesc(String rewardDesc) {
		this.rewardDesc = rewardDesc;
	}

	public String getCatelogCode() {
		return catelogCode;
	}

	public void setCatelogCode(String catelogCode) {
		this.catelogCode = catelogCode;
	}

	public int getRewardCount() {
		return rewardCount;
	}

	public void setRewardCount(int rewardCount) {
		this.rewardCount = rewardCount;
	}

	public int getExpireDays() {
		return expireDays;
	}

	public void setExpireDays(int expireDays) {
		this.expireDays = expireDays;
	}

	public String getRewardName() {
		return rewardName;
	}

	public void setRewardName(String rewardName) {
		this.rewardName = rewardName;
	}

	public String getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(String rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	public String getRewardType() {
		return rewardType;
	}

	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
