/*
 * Holds one fault record for a car: code, name, description, system, level, handling flag,
 * serials, position, address and times. Every getter returns its field as stored except
 * getCheckTime, which reformats the raw check time through DateFormatter on each read.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;
import com.ralsarex.huijia.util.DateFormatter;

/**
 * @describe 故障详情实体
 */
public class CarFaultVO extends BaseBean {
	private String carId;
	private String checkTime;
	private String faultId;
	private String faultCode;
	private String faultName;
	private String faultDesc;
	private String atSystem;
	private String faultLevel;
	private String isDeal;
	/**
	 * Both serial values are Strings here, while AlarmDetailVO keeps its serial as an int.
	 */
	private String serial;
	private String tmSerial;
	/**
	 * Coordinates are float here, unlike the double coordinates in AlarmDetailVO, so they keep
	 * fewer significant digits.
	 */
	private float longitude;
	private float latitude;
	private String dealTime;
	private String faultAddress;

	public String getFaultAddress() {
		return faultAddress;
	}

	public void setFaultAddress(String faultAddress) {
		this.faultAddress = faultAddress;
	}

	public String getFaultId() {
		return faultId;
	}

	public void setFaultId(String faultId) {
		this.faultId = faultId;
	}

	public String getAtSystem() {
		return atSystem;
	}

	public void setAtSystem(String atSystem) {
		this.atSystem = atSystem;
	}

	public String getIsDeal() {
		return isDeal;
	}

	public void setIsDeal(String isDeal) {
		this.isDeal = isDeal;
	}

	public String getTmSerial() {
		return tmSerial;
	}

	public void setTmSerial(String tmSerial) {
		this.tmSerial = tmSerial;
	}

	public String getFaultLevel() {
		return faultLevel;
	}

	public void setFaultLevel(String faultLevel) {
		this.faultLevel = faultLevel;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	/**
	 * Turns the fourteen-digit raw time (year through second) into year-month-day hour:minute with
	 * hyphens and a colon, dropping the seconds; this output pattern differs from the one
	 * AlarmDetailVO uses for its alarm time.
	 */
	public String getCheckTime() {
		return DateFormatter.formatDate("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm",
				checkTime);
	}

	/**
	 * Stores the raw string unchanged; the getter is the only place it is reformatted.
	 */
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}

	public String getFaultName() {
		return faultName;
	}

	public void setFaultName(String faultName) {
		this.faultName = faultName;
	}

	public String getFaultDesc() {
		return faultDesc;
	}

	public void setFaultDesc(String faultDesc) {
		this.faultDesc = faultDesc;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return faultCode
	 */
	public String getFaultCode() {
		return faultCode;
	}

	/**
	 * 设置 faultCode
	 */
	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}

	/**
	 * Returned as stored, with no reformatting, unlike checkTime.
	 */
	public String getDealTime() {
		return dealTime;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

}
