/*
 * Holds one alarm record: its name, type, car, serial, position, address and read flag. Every
 * field is stored as given, except the time, which the getter reformats through DateFormatter on
 * each read.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;
import com.ralsarex.huijia.util.DateFormatter;

/**
 * 报警详情
 */
public class AlarmDetailVO extends BaseBean {
	private String alermName;
	private String alermType;
	private String alermTime;
	private String carId;
	private int serial;
	private double latitude;
	private double longitude;
	private String alermAddress;
	/**
	 * Kept as a String, not a boolean; no value is checked or converted here.
	 */
	private String isRead;// 是否已读

	public String getAlermName() {
		return alermName;
	}

	public void setAlermName(String alermName) {
		this.alermName = alermName;
	}

	public String getAlermType() {
		return alermType;
	}

	public void setAlermType(String alermType) {
		this.alermType = alermType;
	}

	/**
	 * Reads the raw time as fourteen digits (year, month, day, hour, minute, second) and rewrites
	 * it as year年month月day日 hour:minute, so seconds are dropped; what comes back is not the string
	 * passed to the setter.
	 */
	public String getAlermTime() {
		return DateFormatter.formatDate("yyyyMMddHHmmss", "yyyy年MM月dd日 HH:mm",
				alermTime);
	}

	/**
	 * Stores the raw digit string unchanged; all formatting happens in the getter.
	 */
	public void setAlermTime(String alermTime) {
		this.alermTime = alermTime;
	}

	public String getAlermAddress() {
		return alermAddress;
	}

	public void setAlermAddress(String alermAddress) {
		this.alermAddress = alermAddress;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public int getSerial() {
		return serial;
	}

	public void setSerial(int serial) {
		this.serial = serial;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

}
