/*
 * Carries an order id, an amount, a client system type and a commodity name for one payment
 * request, all as Strings.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 微信支付请求
 */
public class WeiXinAppPayReqVO extends BaseBean {

	private String omsOrderId;
	/**
	 * Unlike the int amount in PayByCMBVO, this amount is a String, so a caller that starts from
	 * an int must format it before setting it.
	 */
	private String amount;
	private String clientSystemType;
	private String commodityName;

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

	public String getClientSystemType() {
		return clientSystemType;
	}

	public void setClientSystemType(String clientSystemType) {
		this.clientSystemType = clientSystemType;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}
}
