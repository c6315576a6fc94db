/*
 * Holds one car's description as plain strings: brand, factory, series and type, each as a display
 * name and an id, plus tag, frame number, engine, mileage, next maintenance date and photo.
 * Callers fill it through the setters and read it back through the getters. No setter checks or
 * converts its value, so every field stays null until set and keeps whatever text it is given.
 * toString renders all fourteen fields under the prefix "CarVO [", and unset fields print as
 * "null".
 */
package com.ralsarex.lejia.bean.my.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class CarVORequsetBean extends BaseBean {

	/**
	 * Each id field (typeId, brandId, factoryId, seriesId) is stored apart from its matching name
	 * field, and nothing here keeps the two consistent.
	 */
	private String typeId;

	private String photo;

	private String carBrand;

	private String carFactory;

	private String carSeries;

	private String carType;

	private String autoTag;

	private String brandId;

	private String factoryId;

	private String seriesId;

	private String frameNo;

	private String engine;

	/**
	 * Mileage is kept as text and never parsed, so any number format passes through unchanged.
	 */
	private String milage;

	/**
	 * The date is stored as a String with no format enforced, so parsing is left to whoever reads
	 * it.
	 */
	private String nextMaintainDate;


	public String getAutoTag() {
		return autoTag;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getCarBrand() {
		return carBrand;
	}

	public String getCarFactory() {
		return carFactory;
	}

	public String getCarSeries() {
		return carSeries;
	}

	public String getCarType() {
		return carType;
	}

	/**
	 * @return the engine
	 */
	public String getEngine() {
		return engine;
	}

	public String getFactoryId() {
		return factoryId;
	}

	/**
	 * @return the frameNo
	 */
	public String getFrameNo() {
		return frameNo;
	}

	/**
	 * @return the milage
	 */
	public String getMilage() {
		return milage;
	}

	/**
	 * @return the nextMaintainDate
	 */
	public String getNextMaintainDate() {
		return nextMaintainDate;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSeriesId() {
		return seriesId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setAutoTag(String autoTag) {
		this.autoTag = autoTag;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	/**
	 * The argument is stored in carFactory, the name field, and not in factoryId.
	 */
	public void setCarFactory(String factoryName) {
		this.carFactory = factoryName;
	}

	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	/**
	 * @param engine
	 *            the engine to set
	 */
	public void setEngine(String engine) {
		this.engine = engine;
	}

	public void setFactoryId(String factoryId) {
		this.factoryId = factoryId;
	}

	/**
	 * @param frameNo
	 *            the frameNo to set
	 */
	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}

	/**
	 * @param milage
	 *            the milage to set
	 */
	public void setMilage(String milage) {
		this.milage = milage;
	}

	/**
	 * @param nextMaintainDate
	 *            the nextMaintainDate to set
	 */
	public void setNextMaintainDate(String nextMaintainDate) {
		this.nextMaintainDate = nextMaintainDate;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	@Override
	public String toString() {
		return "CarVO [typeId=" + typeId + ", photo=" + photo + ", carBrand="
				+ carBrand + ", carFactory=" + carFactory + ", carSeries="
				+ carSeries + ", carType=" + carType + ", autoTag=" + autoTag
				+ ", brandId=" + brandId + ", factoryId=" + factoryId
				+ ", seriesId=" + seriesId + ", frameNo=" + frameNo
				+ ", engine=" + engine + ", milage=" + milage
				+ ", nextMaintainDate=" + nextMaintainDate + "]";
	}

}
