/*
 * One recharge code record: the code, an int amount and the recharge time as a string.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 充值码
 */
public class RechargeCodeVO extends BaseBean {

	private String rechargeCode;

	public String getRechargeCode() {
		return rechargeCode;
	}

	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
	}

	/**
	 * amount is an int, so it holds whole units only and stays 0 when never set.
	 */
	private int amount;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	private String rechargeTime;

	public String getRechargeTime() {
		return rechargeTime;
	}

	public void setRechargeTime(String rechargeTime) {
		this.rechargeTime = rechargeTime;
	}
}
