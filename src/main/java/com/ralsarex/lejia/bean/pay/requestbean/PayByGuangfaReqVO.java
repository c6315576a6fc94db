/*
 * Holds the amount, product name, order id and system type for a PayByGuangfa request, with no
 * checks on any of them.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class PayByGuangfaReqVO extends BaseBean {
	/**
	 * A java.lang.Number, so an Integer, Double or BigDecimal can be stored; readers get that same
	 * object back and must call intValue() or doubleValue() to use it.
	 */
	private Number amount;
	private String commodityName;
	private String omsOrderId;

	private String systemType;

	public Number getAmount() {
		return amount;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public String getOmsOrderId() {
		return omsOrderId;
	}

	public String getSystemType() {
		return systemType;
	}

	public void setAmount(Number amount) {
		this.amount = amount;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

}
