package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * One group made of an initial string and its brandList. Either stays null until set, and nothing
 * here ties initial to the brands in the list.
 */
public class CarBrandItem extends BaseBean {

	private String initial;
	private List<CarBrandItemContent> brandList;

	/**
	 * @return the brandList
	 */
	public List<CarBrandItemContent> getBrandList() {
		return brandList;
	}

	/**
	 * @return the initial
	 */
	public String getInitial() {
		return initial;
	}

	/**
	 * @param brandList
	 *            the brandList to set
	 */
	public void setBrandList(List<CarBrandItemContent> brandList) {
		this.brandList = brandList;
	}

	/**
	 * @param initial
	 *            the initial to set
	 */
	public void setInitial(String initial) {
		this.initial = initial;
	}

}
