/*
 * Collects the parameters for starting a payment (amount, trade type, account type, payer account
 * and payment source) behind plain accessors with no checks.
 */
package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 联通支付
 */
public class ChinaUnicomPayVO extends BaseBean {

	/**
	 * 金额
	 */
	private int amount;

	/**
	 * 交易类型
	 */
	private String tradeType;

	/**
	 * 账户类型
	 */
	private String acctype;

	/**
	 * 支付账号
	 */
	private String payer;
	
	/**
	 * 支付来源
	 */
	private String paySource;

	/**
	 * The amount is a primitive int, so a bean whose amount was never set reads 0 rather than
	 * null; its unit is not stated here.
	 */
	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getAcctype() {
		return acctype;
	}

	public void setAcctype(String acctype) {
		this.acctype = acctype;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getPaySource() {
		return paySource;
	}

	public void setPaySource(String paySource) {
		this.paySource = paySource;
	}

}
