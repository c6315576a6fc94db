/*
 * Describes one sub-item of an ordered commodity, and OrderCommodityVOsEntity carries a list of
 * these in childCommodityVOs. All three values are kept as strings with no parsing or checks, so
 * callers must format them before setting.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class ChildCommodityVOsEntity extends BaseBean{
	/**
	 * 创建子项订单明细时，可以有选填子项现金减免数量
	 */
	private String childQuantity;
	/**
	 * 子项产品规格ID，参与确认下单的确认价格计算时此项必填，应该与子项产品数量成对出现
	 */
	private String childSkuId;
	/**
	 * 子项产品维修保养时间
	 */
	private String serviceTime;
	public String getChildQuantity() {
		return childQuantity;
	}
	public String getChildSkuId() {
		return childSkuId;
	}
	public String getServiceTime() {
		return serviceTime;
	}
	public void setChildQuantity(String childQuantity) {
		this.childQuantity = childQuantity;
	}
	public void setChildSkuId(String childSkuId) {
		this.childSkuId = childSkuId;
	}
	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
	
	
}
