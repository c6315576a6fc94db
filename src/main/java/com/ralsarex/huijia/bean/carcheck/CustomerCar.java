/*
 * Stores one user's car: its plate number, terminal ids and binding state, owner and creation
 * details, specifications, mileage and maintenance data, and app update fields (download URL,
 * content, size, major-update flag and version). Every field is a String, including the dates,
 * mileage, counts and flags, so any parsing or comparison is left to callers. The fields carry no
 * checks; each setter stores whatever it receives, null included.
 */
package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 用户车辆相关信息
 *
 */
public class CustomerCar extends BaseBean {
	/**创建用户*/
    private String createUser;
	/**车牌号码(也作为车辆唯一标识)**/
	private String carNo;
	/**gps终端id号**/
	private String terminalId;
	/**创建日期**/
	private String createDate;
	/**微信联接或手机mac地址**/
	private String userId;
	/**发动机号**/
	private String engineNo;
	/**车系**/
	private String carSeries;
	/**车类型**/
	private String cartype;
	/**燃料类型**/
	private String fuelType;
	/**排量**/
	private String sweptVolume;
	/**车身颜色**/
	private String carColor;
	/**车辆出产日期**/
	private String dateOfProduction;
	/**销售日期**/
	private String saleDate;
	/**车辆生产公司**/
	private String manufactureFactory;
	/**车辆目前的公里**/
	private String currentMileage;
	/**最后一次保养的日期**/
	private String lastMaintenance;
	/**默认车辆标识**/
	private String defaultCar;
	/**终端id**/
	private String carId;
	/*车品牌**/
    private String brandName;
    /*车型号**/
    private String typeName;
	/*图片url*/
	private String picUrl;
	/*车型号缩写**/
	private String shortTypeName;
	/**车系**/
	private String seriesName;

	/**年款**/
	private String typeYear;

	/**终端当前里程**/
	private String currentMile;

	/**CAN-GPS终端车辆序列号**/
	private String gpsValue;

	/**
	 * appUrl is declared below its accessors; Java resolves field names across the whole class
	 * body, so the order of declarations here has no effect.
	 */
	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	/**下载路径**/
	private String appUrl;

	/**
	 * These three update fields are plain Strings as well, so a size or a flag held here must be
	 * parsed by whoever reads it.
	 */
	private String updateContent;

	private String updateSize;

	/**
	 * The major-update flag is text, not a boolean, so its meaning depends on the exact string
	 * stored.
	 */
	private String isMajorUpdate;

	@Override
	public String toString() {
		// Prints all 33 fields by name, with unset ones shown as "null". A field added later
		// appears here only if it is added to this concatenation by hand.
		return "CustomerCar [createUser=" + createUser + ", carNo=" + carNo
				+ ", terminalId=" + terminalId + ", createDate=" + createDate
				+ ", userId=" + userId + ", engineNo=" + engineNo
				+ ", carSeries=" + carSeries + ", cartype=" + cartype
				+ ", fuelType=" + fuelType + ", sweptVolume=" + sweptVolume
				+ ", carColor=" + carColor + ", dateOfProduction="
				+ dateOfProduction + ", saleDate=" + saleDate
				+ ", manufactureFactory=" + manufactureFactory
				+ ", currentMileage=" + currentMileage + ", lastMaintenance="
				+ lastMaintenance + ", picUrl=" + picUrl + ", seriesName="
				+ seriesName + ", defaultCar=" + defaultCar + ", vinCode="
				+ vinCode + ", brandName=" + brandName + ", typeName="
				+ typeName + ", carId=" + carId + ", gpsValue=" + gpsValue
				+ ", currentMile=" + currentMile + ", typeYear=" + typeYear
				+ ", isBinding=" + isBinding + ", appUrl=" + appUrl
				+ ", updateContent=" + updateContent + ", updateSize="
				+ updateSize + ", isMajorUpdate=" + isMajorUpdate + ", version="
				+ version + ", shortTypeName=" + shortTypeName + "]";
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public String getUpdateSize() {
		return updateSize;
	}

	public void setUpdateSize(String updateSize) {
		this.updateSize = updateSize;
	}

	public String getIsMajorUpdate() {
		return isMajorUpdate;
	}

	public void setIsMajorUpdate(String isMajorUpdate) {
		this.isMajorUpdate = isMajorUpdate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * version is declared after its accessors and sits among the app update fields, not the
	 * vehicle specification fields.
	 */
	private String version;

	/**车辆vin码**/
        private String vinCode;
        /**终端绑定状态(0:未绑定、1:绑定)**/
        private String isBinding;
	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	/**
	 * The field comment says the plate number also serves as the car's unique identifier, but this
	 * class enforces neither uniqueness nor format.
	 */
	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	/**
	 * terminalId and carId are both described as terminal ids, yet they are separate fields:
	 * setting one leaves the other unchanged.
	 */
	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * The field comment says userId holds a WeChat link or a phone MAC address; it is an opaque
	 * String here.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	/**
	 * carSeries and seriesName are both described as the series; they are independent fields, so a
	 * reader must know which one the source filled.
	 */
	public String getCarSeries() {
		return carSeries;
	}

	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}

	/**
	 * cartype is distinct from typeName and shortTypeName; none of them is derived from another.
	 */
	public String getCartype() {
		return cartype;
	}

	public void setCartype(String cartype) {
		this.cartype = cartype;
	}

	public String getFuelType() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	public String getSweptVolume() {
		return sweptVolume;
	}

	public void setSweptVolume(String sweptVolume) {
		this.sweptVolume = sweptVolume;
	}

	public String getCarColor() {
		return carColor;
	}

	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}

	public String getDateOfProduction() {
		return dateOfProduction;
	}

	public void setDateOfProduction(String dateOfProduction) {
		this.dateOfProduction = dateOfProduction;
	}

	public String getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
	}

	public String getManufactureFactory() {
		return manufactureFactory;
	}

	public void setManufactureFactory(String manufactureFactory) {
		this.manufactureFactory = manufactureFactory;
	}

	/**
	 * currentMileage and currentMile are two independent mileage strings, and only currentMile is
	 * described as the terminal's reading.
	 */
	public String getCurrentMileage() {
		return currentMileage;
	}

	public void setCurrentMileage(String currentMileage) {
		this.currentMileage = currentMileage;
	}

	/**
	 * The last maintenance date is kept as unparsed text, like every other date in this class.
	 */
	public String getLastMaintenance() {
		return lastMaintenance;
	}

	public void setLastMaintenance(String lastMaintenance) {
		this.lastMaintenance = lastMaintenance;
	}

	/**
	 * The default-car marker is a String whose permitted values are not defined in this class.
	 */
	public String getDefaultCar() {
		return defaultCar;
	}

	public void setDefaultCar(String defaultCar) {
		this.defaultCar = defaultCar;
	}

	/**
	 * The getter and setter for carId are split apart in the class body, which has no effect on
	 * how they behave.
	 */
	public String getCarId() {
		return carId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}
    
    /**
     * The VIN is stored as given, with no length or character check.
     */
    public String getVinCode() {
		return vinCode;
	}

	public void setVinCode(String vinCode) {
		this.vinCode = vinCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
    
    public String getGpsValue() {
		return gpsValue;
	}

	public void setGpsValue(String gpsValue) {
		this.gpsValue = gpsValue;
	}
    
    /**
     * This is the terminal's mileage, not currentMileage; updating one does not update the other.
     */
    public String getCurrentMile() {
		return currentMile;
	}

	public void setCurrentMile(String currentMile) {
		this.currentMile = currentMile;
	}
    
    public String getTypeYear() {
		return typeYear;
	}

	public void setTypeYear(String typeYear) {
		this.typeYear = typeYear;
	}
    
    /**
     * The field comment defines "0" as unbound and "1" as bound, but any string, or null, can be
     * stored. A test such as "1".equals(getIsBinding()) also handles null.
     */
    public String getIsBinding() {
		return isBinding;
	}

	public void setIsBinding(String isBinding) {
		this.isBinding = isBinding;
	}

	/**
	 * This is the short form of the model name and is set separately from typeName.
	 */
	public String getShortTypeName() {
		return shortTypeName;
	}

	public void setShortTypeName(String shortTypeName) {
		this.shortTypeName = shortTypeName;
	}
}
