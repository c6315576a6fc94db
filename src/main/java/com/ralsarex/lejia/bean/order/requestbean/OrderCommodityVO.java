/*
 * Describes a commodity line by commodity, shop, SKU, count and category, all kept as strings.
 * Order lines inside MallCreateOrderRequestVO are typed as OrderCommodityVOsEntity, not as this
 * class.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class OrderCommodityVO extends BaseBean {
	/**
	 * 商品id 
	 */
	private String commodityId;
	/**
	 * 商品所属商店id 
	 */
	private String shopId;
	/**
	 * 所选商品SKU 
	 */
	private String skuId;
	/**
	 * 购买商品数量 
	 */
	private String number;
	/**
	 * 商品类别 
	 */
	private String categoryId;
	
	public String getCategoryId() {
		return categoryId;
	}
	public String getCommodityId() {
		return commodityId;
	}
	public String getNumber() {
		return number;
	}
	public String getShopId() {
		return shopId;
	}
	public String getSkuId() {
		return skuId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}
	/**
	 * The count is text, so "0", a negative or a non-numeric value is stored as given and must be
	 * checked by the caller.
	 */
	public void setNumber(String number) {
		this.number = number;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
}
