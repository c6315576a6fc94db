/*
 * Holds two int amounts, the usable amount and a total, each reading 0 until set.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 红包金额
 */
public class HongbaoAmountBean extends BaseBean {

	/** 可用红包金额（分） */
	private int amount;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Set separately from amount; nothing here keeps amount at or below this total.
	 */
	private int totalAmount;

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}
}
