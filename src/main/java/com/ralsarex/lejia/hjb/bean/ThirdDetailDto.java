/*
 * Serializable detail of one statement entry, passed whole as an Intent extra to the detail
 * screen. Fields default to null, and amount to 0.0, until set by the parser or by
 * StreamDetailListener.
 */
package com.ralsarex.lejia.hjb.bean;

import java.io.Serializable;

/**
 * 账户流水一项的详情：类型 1 收益（转入），2 转出，3 消费
 */
public class ThirdDetailDto implements Serializable {

	/**
	 * Fixed so that a serialized instance reads back after field changes that stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Filled from the list entry rather than the detail reply; see StreamDetailListener.
	 */
	private String type;
	private double amount; // 金额（分）
	private String datetime;
	private String weekDay;
	private String remark;
	private String bankName;
	private String bankCard;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public double getAmount() {
		return amount;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public String getRemark() {
		return remark;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankCard() {
		return bankCard;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}
}
