/*
 * Groups a code and a name with a nested list of CarTypeList entries, forming a two-level
 * factory-to-series structure.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 车厂
 */
public class CarFactory extends BaseBean {

	private String code;
	private String name;
	/**
	 * The list is stored and returned by reference, not copied, so edits made through it change
	 * this object; it is null until setCarTypeList is called.
	 */
	private List<CarTypeList> carTypeList;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CarTypeList> getCarTypeList() {
		return carTypeList;
	}

	public void setCarTypeList(List<CarTypeList> carTypeList) {
		this.carTypeList = carTypeList;
	}
}
