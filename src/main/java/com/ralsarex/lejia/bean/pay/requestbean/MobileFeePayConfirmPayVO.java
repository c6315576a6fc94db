/*
 * Carries the three Strings sent to confirm a phone-fee payment: a security code, a phone number
 * and the pay order id. These fields add to whatever BaseBean supplies.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class MobileFeePayConfirmPayVO extends BaseBean {

	public String getPayOrderId() {
		return payOrderId;
	}

	public String getPhone() {
		return phone;
	}

	public String getSeccode() {
		return seccode;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSeccode(String seccode) {
		this.seccode = seccode;
	}

	private String seccode;

	private String phone;

	private String payOrderId;
}
