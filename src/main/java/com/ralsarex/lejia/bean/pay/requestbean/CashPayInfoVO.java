package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 现金支付参数
 */
public class CashPayInfoVO extends BaseBean {

	private String omsOrderId;
	private int amount;
	private String description;
	private String payCode;
	private String payPassword;
	private String accountPayWay;

	public String getOmsOrderId() {
		return omsOrderId;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public String getAccountPayWay() {
		return accountPayWay;
	}

	public void setAccountPayWay(String accountPayWay) {
		this.accountPayWay = accountPayWay;
	}
}
