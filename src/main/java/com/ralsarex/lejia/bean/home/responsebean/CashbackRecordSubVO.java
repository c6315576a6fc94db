/*
 * Describes one cashback entry made of a date string, an integer amount and a description.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class CashbackRecordSubVO extends BaseBean {

	/**
	 * An int, so an unset amount reads as 0 and fractional amounts cannot be held.
	 */
	private int cashbackAmount;
	private String cashbackDate;
	private String desc;

	public int getCashbackAmount() {
		return cashbackAmount;
	}

	public String getCashbackDate() {
		return cashbackDate;
	}

	public String getDesc() {
		return desc;
	}

	public void setCashbackAmount(int cashbackAmount) {
		this.cashbackAmount = cashbackAmount;
	}

	public void setCashbackDate(String cashbackDate) {
		this.cashbackDate = cashbackDate;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Prints the date first, then the amount and the description, which differs from the field
	 * order.
	 */
	@Override
	public String toString() {
		return "CashbackRecordSubVO [cashbackDate=" + cashbackDate
				+ ", cashbackAmount=" + cashbackAmount + ", desc=" + desc + "]";
	}

}
