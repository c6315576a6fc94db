/*
 * Holds one vehicle upkeep record as five strings: car id, fees, content, time and record type,
 * each exposed through a getter and setter. Fees and time are kept as text, so nothing here
 * parses, converts or validates them.
 */
package com.ralsarex.lejia.heixiazi.netbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 养车记录
 */
public class HealthRecordVO extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String carId;
	private String fees;
	private String recordContent;
	private String recordTime;
	private String recordType;

	/**
	 * Static accessor that returns the class's fixed serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getCarId() {
		return carId;
	}

	public String getFees() {
		return fees;
	}

	public String getRecordContent() {
		return recordContent;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public String getRecordType() {
		return recordType;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setFees(String fees) {
		this.fees = fees;
	}

	public void setRecordContent(String recordContent) {
		this.recordContent = recordContent;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

}
