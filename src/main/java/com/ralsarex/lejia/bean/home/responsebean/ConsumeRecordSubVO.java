/*
 * Holds one consumption entry as a date string and an int amount.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class ConsumeRecordSubVO extends BaseBean {

	private String consumeDate;
	/**
	 * An int, so an unset amount reads as 0 and fractional amounts cannot be held.
	 */
	private int consumeAmount;

	public int getConsumeAmount() {
		return consumeAmount;
	}

	public String getConsumeDate() {
		return consumeDate;
	}

	public void setConsumeAmount(int consumeAmount) {
		this.consumeAmount = consumeAmount;
	}

	public void setConsumeDate(String consumeDate) {
		this.consumeDate = consumeDate;
	}

	@Override
	public String toString() {
		return "ConsumeRecordSubVO [consumeDate=" + consumeDate
				+ ", consumeAmount=" + consumeAmount + "]";
	}

}
