/*
 * Carries one vehicle's details as Strings: names, IDs, plate tag, VIN, engine code, insurance
 * data and colour. It also has one boolean member-car flag. Values come in through the single
 * eighteen-argument constructor and can later be changed through the setters. Declaring that
 * constructor removes Java's default no-argument constructor, so an instance cannot be created
 * without supplying all eighteen values.
 */
package com.ralsarex.huijia.bean;

public class CarInfoBean extends BaseBean {

	private String saleName;// 车型
	private String modelName;// 车系
	private String brandName;// 车品牌
	private String standardCarId;
	private String imagePath;
	private String autoTag;
	private String brandId;
	/**
	 * A String rather than a boolean, like ifHaveCard, so the flag text is kept as given and not
	 * interpreted in this class.
	 */
	private String isDefault;
	/**
	 * Dates such as roadTime and insuranceDeadTime are plain Strings; no parsing or format check
	 * happens here.
	 */
	private String roadTime;
	private String vinCode;
	private String engineCode;
	private String insuranceCompany;
	private String insuranceDeadTime;
	private String colorId;
	private String ifHaveCard;
	private String insuranceCompanyId;
	private String autoId;
	private String color;
	/**
	 * Not set by the constructor, so it starts false and changes only through setMembercar.
	 */
	private boolean memberCar;//是否为会员车辆

	/**
	 * The accessor pair uses a lowercase c (getMembercar and setMembercar), so bean tools that
	 * derive property names from accessors see a property called membercar rather than memberCar.
	 */
	public boolean getMembercar() {
		return memberCar;
	}

	public void setMembercar(boolean memberCar) {
		this.memberCar = memberCar;
	}

	/**
	 * Assigns each argument to the field of the same name, in parameter order, with no null or
	 * format checks, and leaves memberCar at false. All eighteen parameters are Strings, so
	 * swapping two arguments still compiles; every call site must match this order exactly.
	 */
	public CarInfoBean(String saleName, String modelName, String brandName,
					   String standardCarId, String imagePath, String autoTag,
					   String brandId, String isDefault, String roadTime, String vinCode,
					   String engineCode, String insuranceCompany,
					   String insuranceDeadTime, String colorId, String ifHaveCard,
					   String insuranceCompanyId, String autoId, String color) {
		super();
		this.saleName = saleName;
		this.modelName = modelName;
		this.brandName = brandName;
		this.standardCarId = standardCarId;
		this.imagePath = imagePath;
		this.autoTag = autoTag;
		this.brandId = brandId;
		this.isDefault = isDefault;
		this.roadTime = roadTime;
		this.vinCode = vinCode;
		this.engineCode = engineCode;
		this.insuranceCompany = insuranceCompany;
		this.insuranceDeadTime = insuranceDeadTime;
		this.colorId = colorId;
		this.ifHaveCard = ifHaveCard;
		this.insuranceCompanyId = insuranceCompanyId;
		this.autoId = autoId;
		this.color = color;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getStandardCarId() {
		return standardCarId;
	}

	public void setStandardCarId(String standardCarId) {
		this.standardCarId = standardCarId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getAutoTag() {
		return autoTag;
	}

	public void setAutoTag(String autoTag) {
		this.autoTag = autoTag;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getRoadTime() {
		return roadTime;
	}

	public void setRoadTime(String roadTime) {
		this.roadTime = roadTime;
	}

	public String getVinCode() {
		return vinCode;
	}

	public void setVinCode(String vinCode) {
		this.vinCode = vinCode;
	}

	public String getEngineCode() {
		return engineCode;
	}

	public void setEngineCode(String engineCode) {
		this.engineCode = engineCode;
	}

	public String getInsuranceCompany() {
		return insuranceCompany;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public String getInsuranceDeadTime() {
		return insuranceDeadTime;
	}

	public void setInsuranceDeadTime(String insuranceDeadTime) {
		this.insuranceDeadTime = insuranceDeadTime;
	}

	public String getColorId() {
		return colorId;
	}

	public void setColorId(String colorId) {
		this.colorId = colorId;
	}

	public String getIfHaveCard() {
		return ifHaveCard;
	}

	public void setIfHaveCard(String ifHaveCard) {
		this.ifHaveCard = ifHaveCard;
	}

	public String getInsuranceCompanyId() {
		return insuranceCompanyId;
	}

	public void setInsuranceCompanyId(String insuranceCompanyId) {
		this.insuranceCompanyId = insuranceCompanyId;
	}

	public String getAutoId() {
		return autoId;
	}

	public void setAutoId(String autoId) {
		this.autoId = autoId;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
