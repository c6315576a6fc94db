/*
 * Holds one day's trip totals as plain fields: speed, mileage, oil and driving time as floats, and
 * the three harsh-driving counts as ints. No value is derived here; each getter returns what its
 * setter stored, or zero if never set.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * @describe 某日的行程统计
 */
public class DayTripVO extends BaseBean {

	/**
	 * 平均速度
	 */
	private float averageSpeed;
	/**
	 * 行驶里程
	 */
	private float driverMile;
	/**
	 * 总油量
	 */
	private float totalOil;
	/**
	 * 急加速次数
	 */
	private int sharpSpeedup;
	/**
	 * 急减速次数
	 */
	private int sharpSlow;
	/**
	 * 急变道次数
	 */
	private int sharpChange;
	/**
	 * 驾驶时长
	 */
	private float driverTime;

	/**
	 * Float, so fractional durations can be held; no unit is fixed by this class.
	 */
	public float getDriverTime() {
		return driverTime;
	}

	public void setDriverTime(float driverTime) {
		this.driverTime = driverTime;
	}

	/**
	 * The three counts are ints and start at 0, so an unset count cannot be told apart from a real
	 * zero.
	 */
	public int getSharpSpeedup() {
		return sharpSpeedup;
	}

	public void setSharpSpeedup(int sharpSpeedup) {
		this.sharpSpeedup = sharpSpeedup;
	}

	public int getSharpSlow() {
		return sharpSlow;
	}

	public void setSharpSlow(int sharpSlow) {
		this.sharpSlow = sharpSlow;
	}

	public int getSharpChange() {
		return sharpChange;
	}

	public void setSharpChange(int sharpChange) {
		this.sharpChange = sharpChange;
	}

	/**
	 * Stored as given; it is not computed from mileage and time here.
	 */
	public float getAverageSpeed() {
		return averageSpeed;
	}

	public void setAverageSpeed(float averageSpeed) {
		this.averageSpeed = averageSpeed;
	}

	public float getDriverMile() {
		return driverMile;
	}

	public void setDriverMile(float driverMile) {
		this.driverMile = driverMile;
	}

	public float getTotalOil() {
		return totalOil;
	}

	public void setTotalOil(float totalOil) {
		this.totalOil = totalOil;
	}
}
