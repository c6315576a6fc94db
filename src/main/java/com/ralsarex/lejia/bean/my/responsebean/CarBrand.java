package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * Wraps the brand groups. The getter returns the stored list itself, not a copy.
 */
public class CarBrand extends BaseBean {
	private List<CarBrandItem> carBrandList;

	/**
	 * @return the carBrandList
	 */
	public List<CarBrandItem> getCarBrandList() {
		return carBrandList;
	}

	/**
	 * @param carBrandList
	 *            the carBrandList to set
	 */
	public void setCarBrandList(List<CarBrandItem> carBrandList) {
		this.carBrandList = carBrandList;
	}

}
