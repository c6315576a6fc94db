/*
 * Bundles the four String values of an Alipay mobile request: product name, amount, client system
 * type and order id. The constructor sets all four at once, and setters can change each one later.
 */
package com.ralsarex.lejia.bean.pay.requestbean;

public class AlipayMobileReqVO {
	private String commodityName; // 商品名称

	private String amount; // 金额

	private String clientSystemType; // 操作系统

	/**
	 * The parameters come in the order name, amount, system type, order id, and all are Strings,
	 * so swapping two of them still compiles.
	 */
	public AlipayMobileReqVO(String commodityName, String _amount,
			String _clientSystemType, String _omsOrderId) {
		super();
		this.commodityName = commodityName;
		this.amount = _amount;
		// No this. is needed here because the underscore on _clientSystemType keeps the parameter
		// from shadowing the field.
		clientSystemType = _clientSystemType;
		this.omsOrderId = _omsOrderId;
	}

	private String omsOrderId; // 订单编号

	public String getAmount() {
		return amount;
	}

	public String getClientSystemType() {
		return clientSystemType;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public String getOmsOrderId() {
		return omsOrderId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setClientSystemType(String clientSystemType) {
		this.clientSystemType = clientSystemType;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

}
