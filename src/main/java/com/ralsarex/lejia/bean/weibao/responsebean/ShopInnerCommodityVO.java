/*
 * Combines one commodity's id, SKU, name, prices and type with the shop that sells it, including
 * its address, phones and distance, in a single flat object.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商品所属商铺
 */
public class ShopInnerCommodityVO extends BaseBean {
	private String commodityId;
	private String skuId;
	/** 商品名称 */
	private String name;
	/** 售价，分 */
	private int price;
	/** 原价，分 */
	private int originalPrice;
	/** 商品类型：appointment 预约，groupon 团购 */
	private String typeCode;

	/**
	 * The shop fields sit beside the commodity fields, so each entry holds its own shop values
	 * rather than a reference to a shared shop object.
	 */
	private String shopId;
	private String shopName;
	private String address;
	private String fixedTel;
	private String notifyPhone;
	/**
	 * An int with no unit given here; 0 is both a possible value and the default for an unset
	 * field.
	 */
	private int distance;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFixedTel() {
		return fixedTel;
	}

	public void setFixedTel(String fixedTel) {
		this.fixedTel = fixedTel;
	}

	public String getNotifyPhone() {
		return notifyPhone;
	}

	public void setNotifyPhone(String notifyPhone) {
		this.notifyPhone = notifyPhone;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns cents, so 1999 means 19.99 yuan; with an originalPrice of 2999, a caller that
	 * subtracts the two gets 1000 cents, or 10.00 yuan.
	 */
	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(int originalPrice) {
		this.originalPrice = originalPrice;
	}

	/**
	 * Returns the code as it was set; values other than the two documented ones are not rejected
	 * here.
	 */
	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
}
