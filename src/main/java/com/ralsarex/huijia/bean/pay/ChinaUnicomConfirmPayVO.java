/*
 * Carries the two inputs of a payment confirmation step, the transaction serial number and the SMS
 * verification code, as plain strings that are not checked here.
 */
package com.ralsarex.huijia.bean.pay;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 联通支付确认
 */
public class ChinaUnicomConfirmPayVO extends BaseBean {

	/**
	 * 交易流水号
	 */
	private String payOrderId;

	/**
	 * 短信验证码
	 */
	private String seccode;

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getSeccode() {
		return seccode;
	}

	public void setSeccode(String seccode) {
		this.seccode = seccode;
	}

}
