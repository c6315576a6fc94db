/*
 * Carries the amount from an exchange as a String, which is null until setAmount is called.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 兑换结果
 */
public class ExchangeBean extends BaseBean {

	private String amount;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
