/*
 * Holds the full list of CityBean entries and a separate list of hot cities as CityContentBean
 * items.
 */
package com.ralsarex.lejia.bean.city.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

public class City extends BaseBean{

	private List<CityBean> cb;

	private List<CityContentBean> hotCitys;

	

	public List<CityBean> getCb() {
		return cb;
	}

	public List<CityContentBean> getHotCitys() {
		return hotCitys;
	}

	public void setCb(List<CityBean> cb) {
		this.cb = cb;
	}

	public void setHotCitys(List<CityContentBean> hotCitys) {
		this.hotCitys = hotCitys;
	}

	
	
}
