/*
 * Groups cities under one initial: the initial string plus the list of CityContentBean entries
 * filed under it, read from a response.
 */
package com.ralsarex.lejia.bean.city.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 按首字母分组的城市
 */
public class CityBean extends BaseBean {

	private String initial;
	private List<CityContentBean> cityList;

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public List<CityContentBean> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityContentBean> cityList) {
		this.cityList = cityList;
	}
}
