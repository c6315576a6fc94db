/*
 * Describes one child item under an order line, identified by commodity, SKU and line item ids,
 * with plain getters and setters. MallOrderVO holds a list of these in childVOs.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 订单子商品信息
 * 
 *
 */
public class MallOrderChildVO extends BaseBean{

	private final static String TAG = "子商品信息";
	
	private String commodityId;
	private String commodityName;
	private String lineitemId;
	/**
	 * The quantity is a String, so code that sums or compares it must parse it first and handle
	 * null or non-numeric text.
	 */
	private String quantity;
	/**
	 * Kept as the raw String given, and no date parsing happens here.
	 */
	private String serviceTime;
	private String skuId;
	public String getCommodityId() {
		return commodityId;
	}
	public String getCommodityName() {
		return commodityName;
	}
	public String getLineitemId() {
		return lineitemId;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getServiceTime() {
		return serviceTime;
	}
	public String getSkuId() {
		return skuId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}
	public void setLineitemId(String lineitemId) {
		this.lineitemId = lineitemId;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	
	
}
