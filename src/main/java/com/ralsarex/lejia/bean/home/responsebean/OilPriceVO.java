package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 油价
 */
public class OilPriceVO extends BaseBean {

	private String oilType;
	private int oilPrice;
	private String oilPriceStatus;
	private boolean doDiscount;

	public String getOilType() {
		return oilType;
	}

	public void setOilType(String oilType) {
		this.oilType = oilType;
	}

	public int getOilPrice() {
		return oilPrice;
	}

	public void setOilPrice(int oilPrice) {
		this.oilPrice = oilPrice;
	}

	public String getOilPriceStatus() {
		return oilPriceStatus;
	}

	public void setOilPriceStatus(String oilPriceStatus) {
		this.oilPriceStatus = oilPriceStatus;
	}

	public boolean isDoDiscount() {
		return doDiscount;
	}

	public void setDoDiscount(boolean doDiscount) {
		this.doDiscount = doDiscount;
	}
}
