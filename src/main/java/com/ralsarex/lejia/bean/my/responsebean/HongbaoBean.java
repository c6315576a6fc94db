/*
 * Holds one red packet: its id, activity, owner, how it was obtained, full and remaining amounts,
 * gain, effect, expiry and last-use times, a status string and an overdue flag. It does not extend
 * BaseBean. Each field is set and read directly, and no method derives one field from another.
 * toString prints every field.
 */
package com.ralsarex.lejia.bean.my.responsebean;

public class HongbaoBean {
	/**
	 * remainAmount and amount are independent ints that default to 0; nothing here checks that the
	 * remainder stays within amount or above zero.
	 */
	private int remainAmount;
	private String gainTime;
	private String redPacketId;
	private String activityId;
	private String obtainWay;
	/**
	 * The unit of amount is not defined in this class, so integer values pass through as received.
	 */
	private int amount;
	private String ownerId;
	/**
	 * effectTime, deadTime, gainTime and lastUsedTime are unparsed strings, so no ordering between
	 * them is enforced.
	 */
	private String effectTime;
	private String deadTime;
	private String lastUsedTime;
	/**
	 * Status is free text; no set of allowed values is checked.
	 */
	private String status;
	/**
	 * overdue is a stored flag and is not computed from deadTime and the current time, so the two
	 * can disagree if only one is set.
	 */
	private boolean overdue;

	public String getActivityId() {
		return activityId;
	}

	public int getAmount() {
		return amount;
	}

	public String getDeadTime() {
		return deadTime;
	}

	public String getEffectTime() {
		return effectTime;
	}

	public String getGainTime() {
		return gainTime;
	}

	public String getLastUsedTime() {
		return lastUsedTime;
	}

	public String getObtainWay() {
		return obtainWay;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getRedPacketId() {
		return redPacketId;
	}

	public int getRemainAmount() {
		return remainAmount;
	}

	public String getStatus() {
		return status;
	}

	public boolean isOverdue() {
		return overdue;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDeadTime(String deadTime) {
		this.deadTime = deadTime;
	}

	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}

	public void setGainTime(String gainTime) {
		this.gainTime = gainTime;
	}

	public void setLastUsedTime(String lastUsedTime) {
		this.lastUsedTime = lastUsedTime;
	}

	public void setObtainWay(String obtainWay) {
		this.obtainWay = obtainWay;
	}

	public void setOverdue(boolean overdue) {
		this.overdue = overdue;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setRedPacketId(String redPacketId) {
		this.redPacketId = redPacketId;
	}

	public void setRemainAmount(int remainAmount) {
		this.remainAmount = remainAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "HongbaoBean [remainAmount=" + remainAmount + ", gainTime="
				+ gainTime + ", redPacketId=" + redPacketId + ", activityId="
				+ activityId + ", obtainWay=" + obtainWay + ", amount="
				+ amount + ", ownerId=" + ownerId + ", effectTime="
				+ effectTime + ", deadTime=" + deadTime + ", lastUsedTime="
				+ lastUsedTime + ", status=" + status + ", overdue=" + overdue
				+ "]";
	}

}
