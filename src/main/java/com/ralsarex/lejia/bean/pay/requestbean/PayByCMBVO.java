package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 招行支付请求
 */
public class PayByCMBVO extends BaseBean {

	private String omsOrderId;
	private String amount;
	private String systemType;

	public String getOmsOrderId() {
		return omsOrderId;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSystemType() {
		return systemType;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}
}
