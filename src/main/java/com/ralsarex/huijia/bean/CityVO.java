/*
 * Groups cities under one initial: an array of ResAreaVO entries plus the initial String, with
 * plain accessors.
 */
package com.ralsarex.huijia.bean;

public class CityVO extends BaseBean {

	private ResAreaVO[] cityList;
	private String initial;

	public ResAreaVO[] getCityList() {
		return cityList;
	}

	public void setCityList(ResAreaVO[] cityList) {
		this.cityList = cityList;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}
}
