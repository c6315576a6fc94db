/*
 * Carries what is needed to bind a terminal to a car: car, terminal id and password, VIN, two
 * document image paths and the current mileage, all as Strings. A toString override renders every
 * field for logging or debugging.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * @describe 终端绑定VO
 */
public class TerminalBindingVO extends BaseBean {
	/** 车辆id */
	private String carId;
	/** 终端id */
	private String terminalId;
	/** 用户证件路径 */
	private String userLicenseUrl;
	/** vin码 */
	private String vinCode;
	/** 终端密码 */
	private String terminalPassword;
	/** 行驶证路径 */
	private String drivingLicenseUrl;
	/** 当前里程数 */
	private String currentMile;

	/**
	 * @return currentMile
	 */
	public String getCurrentMile() {
		// Mileage stays a String; it is never parsed here.
		return currentMile;
	}

	/**
	 * @param currentMile
	 *            要设置的 currentMile
	 */
	public void setCurrentMile(String currentMile) {
		this.currentMile = currentMile;
	}

	/**
	 * No format or length rule is applied to the terminal id; it is stored as given.
	 */
	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public String getUserLicenseUrl() {
		return userLicenseUrl;
	}

	public void setUserLicenseUrl(String userLicenseUrl) {
		this.userLicenseUrl = userLicenseUrl;
	}

	public String getVinCode() {
		return vinCode;
	}

	public void setVinCode(String vinCode) {
		this.vinCode = vinCode;
	}

	public String getTerminalPassword() {
		return terminalPassword;
	}

	public void setTerminalPassword(String terminalPassword) {
		this.terminalPassword = terminalPassword;
	}

	public String getDrivingLicenseUrl() {
		return drivingLicenseUrl;
	}

	public void setDrivingLicenseUrl(String drivingLicenseUrl) {
		this.drivingLicenseUrl = drivingLicenseUrl;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	@Override
	public String toString() {
		// Joins all seven fields in declaration order, each in single quotes; Java string
		// concatenation renders a null field as null, e.g. carId='null'.
		return "TerminalBindingVO{carId='" + carId + "', terminalId='"
				+ terminalId + "', userLicenseUrl='" + userLicenseUrl
				+ "', vinCode='" + vinCode + "', terminalPassword='"
				+ terminalPassword + "', drivingLicenseUrl='" + drivingLicenseUrl
				+ "', currentMile='" + currentMile + "'}";
	}
}
