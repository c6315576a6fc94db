/*
 * Holds one car record for a user: user and automobile ids; brand, factory, series and type, each
 * kept both as an id and under two separate name fields; frame number, engine, mileage, next
 * maintenance date and photo; a package-car flag and discount; and displacement, sales name,
 * design and year fields declared at the end. Every value is a String set and read through plain
 * accessors, with no checks or conversions. The class carries a table name for the framework's
 * database annotation. toString prints the fields up to carType plus isVipCar. It leaves out the
 * name fields, rescueDiscount and every field declared after toString.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.framework.db.annotation.Table;
import com.ralsarex.lejia.bean.BaseBean;

/**
 * Binds the class to the table name "T_CarContentBean" for the framework's database layer.
 */
@Table(name = "T_CarContentBean")
public class CarContentBean extends BaseBean {

	/**
	 * A separate key from automobileId, with its own accessors (get_id/set_id); no code here
	 * copies one into the other.
	 */
	private String _id;

    // id
	private String automobileId;
	
	/**
	 * Identifies the owning user; no method in the class reads or checks it.
	 */
	private String userId;

	// tag
	private String autoTag;

	private String brandId;

	private String factoryId;

	private String seriesId;

	private String typeId;

	// frameNo
	private String frameNo;

	private String engine;

	private String milage;

	// nextMaintainDate
	private String nextMaintainDate;

	private String photo;

	// 品牌
	private String carBrand;
	// 厂商
	private String carFactory;
	// 车系
	private String carSeries;
	//车型
    private String carType;
	/**
	 * brandName, factoryName and seriesName are kept alongside carBrand, carFactory and carSeries;
	 * each of the six has its own setter, and none of them fills another.
	 */
	private String brandName;

	private String factoryName;

	private String seriesName;

	public String getIsVipCar() {
		return isVipCar;
	}

	public void setIsVipCar(String isVipCar) {
		this.isVipCar = isVipCar;
	}

	/**
	 * Kept as a String rather than a boolean, so callers must compare its text to learn whether
	 * the car has a package.
	 */
	private String isVipCar; //是否是套餐车

	/**
	 * Stored as unparsed text; no arithmetic is done on the discount here.
	 */
	private String rescueDiscount; //套餐折扣

	public String getRescueDiscount() {
		return rescueDiscount;
	}

	public void setRescueDiscount(String rescueDiscount) {
		this.rescueDiscount = rescueDiscount;
	}

	public String getAutoTag() {
		return autoTag;
	}

	public String getAutomobileId() {
		return automobileId;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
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

	public String getFactoryName() {
		return factoryName;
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

	public String getSeriesName() {
		return seriesName;
	}

	public String getTypeId() {
		return typeId;
	}

	public String getUserId() {
		return userId;
	}

	public String get_id() {
		return _id;
	}

	public void setAutoTag(String autoTag) {
		this.autoTag = autoTag;
	}

	public void setAutomobileId(String automobileId) {
		this.automobileId = automobileId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public void setCarFactory(String carFactory) {
		this.carFactory = carFactory;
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

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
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

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Writes the argument into the _id field.
	 */
	public void set_id(String id) {
		this._id = id;
	}

	@Override
	public String toString() {
		// Unset fields print as "null"; isVipCar is printed after carSeries and before carType.
		return "CarContentBean [_id=" + _id + ", automobileId="
				+ automobileId + ", userId=" + userId + ", autoTag=" + autoTag
				+ ", brandId=" + brandId + ", factoryId=" + factoryId
				+ ", seriesId=" + seriesId + ", typeId=" + typeId
				+ ", frameNo=" + frameNo + ", engine=" + engine + ", milage="
				+ milage + ", nextMaintainDate=" + nextMaintainDate
				+ ", photo=" + photo + ", carBrand=" + carBrand
				+ ", carFactory=" + carFactory + ", carSeries=" + carSeries
				+ ", isVipCar=" + isVipCar + ", carType=" + carType + "]";
	}

	/**
	 * dischargeLId and dischargeL, like salesNameId and salesName, follow the same id-plus-name
	 * pairing as the brand fields, with no link kept between the two.
	 */
	private String dischargeLId;

	public String getDischargeLId() {
		return dischargeLId;
	}

	public void setDischargeLId(String dischargeLId) {
		this.dischargeLId = dischargeLId;
	}

	private String dischargeL;

	public String getDischargeL() {
		return dischargeL;
	}

	public void setDischargeL(String dischargeL) {
		this.dischargeL = dischargeL;
	}

	private String salesNameId;

	public String getSalesNameId() {
		return salesNameId;
	}

	public void setSalesNameId(String salesNameId) {
		this.salesNameId = salesNameId;
	}

	private String salesName;

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	/**
	 * The design-series id has no matching name field in this class.
	 */
	private String designSerId;

	public String getDesignSerId() {
		return designSerId;
	}

	public void setDesignSerId(String designSerId) {
		this.designSerId = designSerId;
	}

	/**
	 * The year is a String, so no numeric range or format is enforced.
	 */
	private String year;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
