/*
 * Holds one cooperating outlet: its name, phone, address and coordinates.
 */
package com.ralsarex.lejia.bean.cooperation.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 合作网点
 */
public class PoiVO extends BaseBean {

	private String name;
	private String phone;
	private String address;
	/**
	 * Latitude and longitude are kept as strings, so callers must parse them before using them as
	 * numbers.
	 */
	private String lat;
	private String lng;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
