/*
 * Wraps an array of OrderCommodityVO so it can travel as one object; the array is null until set.
 */
package com.ralsarex.huijia.bean;

public class OrderInfoWrap extends BaseBean{

	private OrderCommodityVO  [] commodityVOs;

	public OrderCommodityVO [] getCommodityVOs() {
		return commodityVOs;
	}

	public void setCommodityVOs(OrderCommodityVO [] commodityVOs) {
		this.commodityVOs = commodityVOs;
	}
	
	
}
