/*
 * Holds the summed driving figures for one day. Distance, time and speeds are doubles, counts and
 * score are ints, and the day itself is a dayTime string. Its fields match DrivingReportVO's,
 * except that it lacks the start and stop times and positions and adds a driveNum count.
 * DrivingReportCombinationVO pairs one of each. Accessors are declared before the fields, which
 * has no effect in Java.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 汇总行车日报（每日）
 * @ClassName: DailyDrivingReportVO
 */
public class DailyDrivingReportVO extends BaseBean {
	public String getCarId() {
		return carId;
	}
	public double getDriveMiles() {
		return driveMiles;
	}
	public double getDriveTime() {
		return driveTime;
	}
	public double getAverageSpeed() {
		return averageSpeed;
	}
	public double getMaxSpeed() {
		return maxSpeed;
	}
	public int getAccelerationNum() {
		return accelerationNum;
	}
	public int getDecelerationNum() {
		return decelerationNum;
	}
	public int getDriveScore() {
		return driveScore;
	}
	public int getDriveNum() {
		return driveNum;
	}
	public String getDayTime() {
		return dayTime;
	}
	public int getTurningNum() {
		return turningNum;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public void setDriveMiles(double driveMiles) {
		this.driveMiles = driveMiles;
	}
	public void setDriveTime(double driveTime) {
		this.driveTime = driveTime;
	}
	public void setAverageSpeed(double averageSpeed) {
		this.averageSpeed = averageSpeed;
	}
	public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public void setAccelerationNum(int accelerationNum) {
		this.accelerationNum = accelerationNum;
	}
	public void setDecelerationNum(int decelerationNum) {
		this.decelerationNum = decelerationNum;
	}
	public void setDriveScore(int driveScore) {
		this.driveScore = driveScore;
	}
	public void setDriveNum(int driveNum) {
		this.driveNum = driveNum;
	}
	public void setDayTime(String dayTime) {
		this.dayTime = dayTime;
	}
	public void setTurningNum(int turningNum) {
		this.turningNum = turningNum;
	}
	private String carId;
	
	/**
	 * Prints every field; DrivingReportCombinationVO calls this when it builds its own text.
	 */
	@Override
	public String toString() {
		return "DailyDrivingReportVO [carId=" + carId + ", driveMiles="
				+ driveMiles + ", driveTime=" + driveTime + ", averageSpeed="
				+ averageSpeed + ", maxSpeed=" + maxSpeed
				+ ", accelerationNum=" + accelerationNum + ", decelerationNum="
				+ decelerationNum + ", driveScore=" + driveScore
				+ ", driveNum=" + driveNum + ", dayTime=" + dayTime
				+ ", turningNum=" + turningNum + "]";
	}

	/**
	 * The doubles start at 0.0 and the ints at 0 if never set, so a zero cannot be told apart from
	 * a value that was never filled.
	 */
	private double driveMiles;
	private double driveTime;
	private double averageSpeed;
	private double maxSpeed;
	private int accelerationNum;
	private int decelerationNum;
	private int driveScore;
	/**
	 * Exists only in the daily summary, not in DrivingReportVO, and reads 0 when unset.
	 */
	private int driveNum;
	/**
	 * The day is kept as text and never parsed or checked here.
	 */
	private String dayTime;
	private int turningNum;
}
