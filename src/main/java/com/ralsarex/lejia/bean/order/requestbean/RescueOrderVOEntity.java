/*
 * Holds the location and contact data for a rescue-service order line, held by
 * OrderCommodityVOsEntity in rescueOrderVO. locationWay decides which other fields matter. The
 * class stores all five values as strings and enforces none of those rules.
 */
package com.ralsarex.lejia.bean.order.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class RescueOrderVOEntity  extends BaseBean{
	/**
	 * 定位方式 1自动定位 0手动定位 
	 */
	private String locationWay;
	/**
	 * 联系人电话（手动定位时才需要填写）
	 */
	private String rescueContactPhone;
	/**
	 * 救援方式
	 */
	private String rescueWay;
	/**
	 * 纬度 自动定位时为夹带1，手动定位时填写具体坐标
	 */
	private String lat;
	/**
	 * 经度 自动定位时为夹带1，手动定位时填写具体坐标
	 */
	private String lng;
	public String getLat() {
		return lat;
	}
	public String getLng() {
		return lng;
	}
	public String getLocationWay() {
		return locationWay;
	}
	public String getRescueContactPhone() {
		return rescueContactPhone;
	}
	public String getRescueWay() {
		return rescueWay;
	}
	/**
	 * Coordinates are text, so lat and lng should be set together, and nothing here checks their
	 * range.
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setLocationWay(String locationWay) {
		this.locationWay = locationWay;
	}
	public void setRescueContactPhone(String rescueContactPhone) {
		this.rescueContactPhone = rescueContactPhone;
	}
	public void setRescueWay(String rescueWay) {
		this.rescueWay = rescueWay;
	}
	
}
