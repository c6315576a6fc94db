/*
 * Plain holder for one sub-item of an order line, as listed in MallOrderVO.childVOs. It has no
 * logic, and unset fields stay null or 0.
 */
package com.ralsarex.lejia.bean.lejiaquan.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class MallOrderChildVO extends BaseBean {
	private String commodityId;
	private String commodityName;
	private String lineitemId;
	/**
	 * This is a long, while MallOrderVO.quantity is an int, so copying between them needs a
	 * narrowing cast.
	 */
	private long quantity;
	/**
	 * Kept as raw text; nothing here parses it as a time.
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

	public long getQuantity() {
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

	public void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
}
