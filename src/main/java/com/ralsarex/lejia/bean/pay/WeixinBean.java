/*
 * Holds one order line for a WeChat payment: catelogId and omsOrderId, product and seller names, a
 * payment type code, and two int counts, payAmount and saleVolume. It is a mutable bean without
 * validation; callers set each value and read it back through the matching getter.
 */
package com.ralsarex.lejia.bean.pay;

public class WeixinBean {

	private String catelogId; // 商品id

	private String commidityName; // 商品名

	private String omsOrderId; // 订单id

	/**
	 * An int, so only whole numbers fit and the largest value is 2147483647; any fraction must be
	 * removed before it is stored.
	 */
	private int payAmount; // 付款数

	private int saleVolume; // 数量

	private String sellerName; // 销售商

	private String typeCode; // 缴费类型

	/**
	 * Leaves every field unset: the strings are null and payAmount and saleVolume are 0.
	 */
	public WeixinBean() {
		super();
	}

	public String getCatelogId() {
		return catelogId;
	}

	public String getCommidityName() {
		return commidityName;
	}

	public String getOmsOrderId() {
		return omsOrderId;
	}

	public int getPayAmount() {
		return payAmount;
	}

	public int getSaleVolume() {
		return saleVolume;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setCatelogId(String catelogId) {
		this.catelogId = catelogId;
	}

	public void setCommidityName(String commidityName) {
		this.commidityName = commidityName;
	}

	public void setOmsOrderId(String omsOrderId) {
		this.omsOrderId = omsOrderId;
	}

	public void setPayAmount(int payAmount) {
		this.payAmount = payAmount;
	}

	public void setSaleVolume(int saleVolume) {
		this.saleVolume = saleVolume;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

}
