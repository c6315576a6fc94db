/*
 * Holds the eco-driving section of a driving report: mileage, oil, driving time, total and average
 * CO2 figures, and the car id. Every value is a String stored as given; none is computed from
 * another.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * @describe 驾驶报告详细（环保驾驶）
 */
public class EnvironmentalDetailDrivingReportVO extends BaseBean {
	/** 总计行驶的里程 */
	private String driverMile;
	/** 总耗油量 */
	private String totalOil;
	/** 总计行驶的时间 */
	private String driverTime;
	/** 平均二氧化碳排放量 */
	private String averageCO2Emission;
	/** 二氧化碳排放量 */
	private String co2Emission;
	/**
	 * Car id for this report; null until set.
	 */
	private String carId;

	public String getTotalOil() {
		return totalOil;
	}

	public void setTotalOil(String totalOil) {
		this.totalOil = totalOil;
	}

	public String getDriverMile() {
		return driverMile;
	}

	public void setDriverMile(String driverMile) {
		this.driverMile = driverMile;
	}

	public String getDriverTime() {
		return driverTime;
	}

	public void setDriverTime(String driverTime) {
		this.driverTime = driverTime;
	}

	/**
	 * Not derived from co2Emission and driverMile here; both are set independently and may
	 * disagree.
	 */
	public String getAverageCO2Emission() {
		return averageCO2Emission;
	}

	public void setAverageCO2Emission(String averageCO2Emission) {
		this.averageCO2Emission = averageCO2Emission;
	}

	public String getCo2Emission() {
		return co2Emission;
	}

	public void setCo2Emission(String co2Emission) {
		this.co2Emission = co2Emission;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}
}
