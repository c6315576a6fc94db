/*
 * Describes one trip in full: identity, the track as coordinate rows, per-point detail rows,
 * String totals and counts, a float top speed and a list of special-behaviour points. Getters hand
 * back the stored arrays and list themselves, so callers share the same storage as this object;
 * nothing here checks that the rows or the list line up with each other.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

/**
 * @describe 单次行程统计信息
 */
public class SingleTripDetailVO extends BaseBean {
	/**
	 * Car the trip belongs to; a String like the other identifiers.
	 */
	private String carId;

	/** 行进轨迹 */
	private float[][] pointList;
	/** 轨迹详细信息 */
	private String[][] pointDetailsList;
	/** 总的距离 */
	private String driverMile;
	/** 行程总时间 */
	private String driverTime;
	/** 行程id */
	private String tripId;
	/** 总的油量 */
	private String totalOil;
	/**
	 * These three fields carry no unit or format rule here; they are stored and returned as raw
	 * Strings.
	 */
	private String overspeedTime;
	private String sharpTurn;
	private String safePoint;
	/** 急加速次数 */
	private String sharpSpeedup;
	/** 急减速次数 */
	private String sharpSlow;
	/**
	 * Kept as a String, whereas SingleTripTrackVO holds the same kind of count per point as an
	 * int.
	 */
	private String sharpChange;
	/** 疲劳时间 */
	private String fatigueTime;
	/** 平均车速 */
	private String averageSpeed;
	/** 平均油耗 */
	private String averageOil;
	/** 里程费用 */
	private String totalCost;
	/**
	 * Float field, but its only setter takes an int.
	 */
	private float maxVelocity;

	/**
	 * @return maxVelocity
	 */
	public float getMaxVelocity() {
		// Returns the field widened as set, so a top speed of 120 reads back as 120.0; fractions
		// cannot arrive through this class's setter.
		return maxVelocity;
	}

	/**
	 * Accepts only whole numbers; an int argument widens into the float field.
	 */
	public void setMaxVelocity(int maxVelocity) {
		this.maxVelocity = maxVelocity;
	}

	public String getOverspeedTime() {
		return overspeedTime;
	}

	public void setOverspeedTime(String overspeedTime) {
		this.overspeedTime = overspeedTime;
	}

	public String getSharpTurn() {
		return sharpTurn;
	}

	public void setSharpTurn(String sharpTurn) {
		this.sharpTurn = sharpTurn;
	}

	public String getSafePoint() {
		return safePoint;
	}

	public void setSafePoint(String safePoint) {
		this.safePoint = safePoint;
	}

	public String getTotalOil() {
		return totalOil;
	}

	public void setTotalOil(String totalOil) {
		this.totalOil = totalOil;
	}

	public String getSharpChange() {
		return sharpChange;
	}

	public void setSharpChange(String sharpChange) {
		this.sharpChange = sharpChange;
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

	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public String getFatigueTime() {
		return fatigueTime;
	}

	public void setFatigueTime(String fatigueTime) {
		this.fatigueTime = fatigueTime;
	}

	public String getSharpSpeedup() {
		return sharpSpeedup;
	}

	public void setSharpSpeedup(String sharpSpeedup) {
		this.sharpSpeedup = sharpSpeedup;
	}

	public String getSharpSlow() {
		return sharpSlow;
	}

	public void setSharpSlow(String sharpSlow) {
		this.sharpSlow = sharpSlow;
	}

	public String getAverageSpeed() {
		return averageSpeed;
	}

	public void setAverageSpeed(String averageSpeed) {
		this.averageSpeed = averageSpeed;
	}

	public String getAverageOil() {
		return averageOil;
	}

	public void setAverageOil(String averageOil) {
		this.averageOil = averageOil;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	/**
	 * Returns the stored array itself, not a copy; changing its rows changes this object's data.
	 */
	public String[][] getPointDetailsList() {
		return pointDetailsList;
	}

	/**
	 * Keeps the caller's array reference; no length is checked against pointList.
	 */
	public void setPointDetailsList(String[][] pointDetailsList) {
		this.pointDetailsList = pointDetailsList;
	}

	/**
	 * @return 数据点列表
	 */
	public float[][] getPointList() {
		// Hands back the same float[][] that was set, so edits by the caller show up here; null
		// until set.
		return pointList;
	}

	/**
	 * @param pointList
	 *            数据点列表
	 */
	public void setPointList(float[][] pointList) {
		// Stores the reference as passed; row length and coordinate order are not checked.
		this.pointList = pointList;
	}

	/**
	 * @return specialPointList
	 */
	public ArrayList<SingleTripTrackVO> getSpecialPointList() {
		// Returns the live list, which the field declared at the end of the class backs; null
		// until set, never an empty list by default.
		return specialPointList;
	}

	/**
	 * @param specialPointList
	 *            特殊行为数据
	 */
	public void setSpecialPointList(
			ArrayList<SingleTripTrackVO> specialPointList) {
		// Keeps the caller's list instance, so later additions to it by the caller are visible
		// here.
		this.specialPointList = specialPointList;
	}

	/** 特殊行为数据 */
	private ArrayList<SingleTripTrackVO> specialPointList;

}
