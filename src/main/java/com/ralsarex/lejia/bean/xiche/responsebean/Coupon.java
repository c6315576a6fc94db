/*
 * Describes one car wash coupon for display: name, sale price, market price, number sold and
 * picture link. All values are strings, so price arithmetic needs parsing first.
 */
package com.ralsarex.lejia.bean.xiche.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 洗车券
 */
public class Coupon extends BaseBean {

	private String name;
	private String price;
	private String marketPrice;
	private String soldNum;
	private String picUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getSoldNum() {
		return soldNum;
	}

	public void setSoldNum(String soldNum) {
		this.soldNum = soldNum;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
