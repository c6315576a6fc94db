/*
 * Holds one balance entry for an order request as two strings, an amount and a type.
 * MallCreateOrderRequestVO collects these in its balance list.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class BalanceEntity extends BaseBean{
	 /**
	 * 余额数量
	 */
	private String balance;
	/**
	 * 余额类型
	 */
	private String balanceType;
	public String getBalance() {
		return balance;
	}
	public String getBalanceType() {
		return balanceType;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}
	
}
