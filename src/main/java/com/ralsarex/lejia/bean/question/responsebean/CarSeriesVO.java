/*
 * Holds a three-level car choice of brand, factory and series, each as an id and name pair;
 * QuestionVO holds one of these.
 */
package com.ralsarex.lejia.bean.question.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 提问的车型
 */
public class CarSeriesVO extends BaseBean {

	private String brandId;
	private String brandName;
	/**
	 * Nothing here checks that the factory belongs to the brand or that the series belongs to the
	 * factory; each pair is set on its own.
	 */
	private String factoryId;
	private String factoryName;
	/**
	 * Ids and names are separate fields, so setting one does not update the other.
	 */
	private String seriesId;
	private String seriesName;

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getFactoryId() {
		return factoryId;
	}

	public void setFactoryId(String factoryId) {
		this.factoryId = factoryId;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
	}

	public String getSeriesId() {
		return seriesId;
	}

	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}
}
