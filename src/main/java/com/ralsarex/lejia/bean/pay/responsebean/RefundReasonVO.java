/*
 * Pairs a reason code with its display text; both are Strings, and nothing here ties a code to a
 * particular reason.
 */
package com.ralsarex.lejia.bean.pay.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 退款原因
 */
public class RefundReasonVO extends BaseBean {

	private String code;
	private String reason;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
