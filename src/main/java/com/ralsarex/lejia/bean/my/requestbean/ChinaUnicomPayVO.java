/*
 * Request body for a payment: trade type, payer, an int amount and an account type string.
 */
package com.ralsarex.lejia.bean.my.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 联通支付请求
 */
public class ChinaUnicomPayVO extends BaseBean {

	private String tradeType;
	private String payer;
	/**
	 * amount is an int, so it holds whole units only and defaults to 0 if never set.
	 */
	private int amount;
	private String acctype;

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getAcctype() {
		return acctype;
	}

	public void setAcctype(String acctype) {
		this.acctype = acctype;
	}
}
