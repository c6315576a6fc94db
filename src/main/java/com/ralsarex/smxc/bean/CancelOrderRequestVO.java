/*
 * Carries a cancel-order request: the order id, a reason code and a free-text suggestion. All
 * three are strings with plain getters and setters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class CancelOrderRequestVO extends BaseBean {
	private String orderId;
	/**
	 * reasonCode is stored as given, and nothing checks it.
	 */
	private String reasonCode;
	private String suggest;

	

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

}
