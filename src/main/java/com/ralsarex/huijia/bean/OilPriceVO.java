/*
 * Carries one oil price entry: type, price as int, time and status as String, and a discount flag.
 */
package com.ralsarex.huijia.bean;

public class OilPriceVO extends BaseBean {
	/**
	 * Reads false until set, so an unset entry looks like one without discount.
	 */
	private boolean doDiscount;
	/**
	 * Price is an int with no unit applied here.
	 */
	private int oilPrice;
	private String oilTime;
	private String oilPriceStatus;
	private String oilType;	
	public String getOilType() {
		return oilType;
	}
	public void setOilType(String oilType) {
		this.oilType = oilType;
	}
	public boolean isDoDiscount() {
		return doDiscount;
	}
	public void setDoDiscount(boolean doDiscount) {
		this.doDiscount = doDiscount;
	}
	public int getOilPrice() {
		return oilPrice;
	}
	public void setOilPrice(int oilPrice) {
		this.oilPrice = oilPrice;
	}
	public String getOilTime() {
		return oilTime;
	}
	public void setOilTime(String oilTime) {
		this.oilTime = oilTime;
	}
	public String getOilPriceStatus() {
		return oilPriceStatus;
	}
	public void setOilPriceStatus(String oilPriceStatus) {
		this.oilPriceStatus = oilPriceStatus;
	}
	
}
