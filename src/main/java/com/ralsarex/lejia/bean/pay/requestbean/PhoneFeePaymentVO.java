/*
 * Holds a phone-fee payment: account type, amount, product name and phone number, all null until
 * set.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class PhoneFeePaymentVO extends BaseBean {
	private String accountType;

	public String getAccountType() {
		return accountType;
	}

	public Number getAmount() {
		return amount;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public String getPhone() {
		return phone;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setAmount(Number amount) {
		this.amount = amount;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * A Number, so if 50 is set as an Integer, getAmount returns that same Integer, and readers
	 * must call intValue() or a similar method to use it.
	 */
	private Number amount;
	private String commodityName;

	private String phone;
}
