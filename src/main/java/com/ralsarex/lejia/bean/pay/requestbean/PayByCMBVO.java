/*
 * Carries an order id, an int amount and a system type String for one payment request; the amount
 * reads 0 and the Strings are null until their setters are called.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 招行支付请求
 */
public class PayByCMBVO extends BaseBean {

	private String omsOrderId;
	private int amount;
	private String systemType;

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

	public String getSystemType() {
		return systemType;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}
}
