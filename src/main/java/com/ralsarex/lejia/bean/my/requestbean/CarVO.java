/*
 * Carries a car's data for a request: id, tag, brand/factory/series/type names with their matching
 * ids, frame number, engine, mileage, next maintenance date and photo. The empty constructor
 * starts with every field null. The copy constructor fills every field from a CarContentBean, so
 * an existing car can be edited and sent back. All fields are strings, so the bean passes values
 * through without parsing.
 */
package com.ralsarex.lejia.bean.my.requestbean;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

/**
 * 车辆信息
 */
public class CarVO extends BaseBean {

	private String automobileId;
	private String autoTag;
	/**
	 * Each name field (brand, factory, series, type) has a matching id field below; the two are
	 * stored separately, and nothing here keeps them consistent.
	 */
	private String carBrand;
	private String carFactory;
	private String carSeries;
	private String carType;
	private String brandId;
	private String factoryId;
	private String seriesId;
	private String typeId;
	private String frameNo;
	private String engine;
	/**
	 * milage is a string, so numeric checks must parse it.
	 */
	private String milage;
	private String nextMaintainDate;
	private String photo;

	public CarVO() {
	}

	/**
	 * 取已有爱车的信息，用于编辑
	 */
	public CarVO(CarContentBean car) {
		// Each of the fifteen fields is copied one for one through its getter. A field added to
		// the class must also be copied here, or an edited car is built with that field null.
		// Passing a null car throws NullPointerException at the first getter.
		automobileId = car.getAutomobileId();
		autoTag = car.getAutoTag();
		carBrand = car.getCarBrand();
		carFactory = car.getCarFactory();
		carSeries = car.getCarSeries();
		carType = car.getCarType();
		brandId = car.getBrandId();
		factoryId = car.getFactoryId();
		seriesId = car.getSeriesId();
		typeId = car.getTypeId();
		frameNo = car.getFrameNo();
		engine = car.getEngine();
		milage = car.getMilage();
		nextMaintainDate = car.getNextMaintainDate();
		photo = car.getPhoto();
	}

	public String getAutomobileId() {
		return automobileId;
	}

	public void setAutomobileId(String automobileId) {
		this.automobileId = automobileId;
	}

	public String getAutoTag() {
		return autoTag;
	}

	public void setAutoTag(String autoTag) {
		this.autoTag = autoTag;
	}

	public String getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public String getCarFactory() {
		return carFactory;
	}

	public void setCarFactory(String carFactory) {
		this.carFactory = carFactory;
	}

	public String getCarSeries() {
		return carSeries;
	}

	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getFactoryId() {
		return factoryId;
	}

	public void setFactoryId(String factoryId) {
		this.factoryId = factoryId;
	}

	public String getSeriesId() {
		return seriesId;
	}

	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getFrameNo() {
		return frameNo;
	}

	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getMilage() {
		return milage;
	}

	public void setMilage(String milage) {
		this.milage = milage;
	}

	public String getNextMaintainDate() {
		return nextMaintainDate;
	}

	public void setNextMaintainDate(String nextMaintainDate) {
		this.nextMaintainDate = nextMaintainDate;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
