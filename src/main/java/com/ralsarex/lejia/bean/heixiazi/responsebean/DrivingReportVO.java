/*
 * Holds the figures for a single drive. Distance, time and speeds are doubles, and counts and
 * score are ints. Start and stop times, start and stop points and the day are strings. It shares
 * its numeric fields with DailyDrivingReportVO and adds the per-drive times and points, and
 * DrivingReportCombinationVO pairs one of each for a car. Values are stored and returned
 * unchanged.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class DrivingReportVO extends BaseBean {
	private String carId;
	/**
	 * The doubles start at 0.0 and the ints at 0 if never set, so a zero here cannot be told apart
	 * from a missing value.
	 */
	private double driveMiles;
	private double driveTime;
	private double averageSpeed;
	private double maxSpeed;
	private int accelerationNum;
	private int decelerationNum;
	private int driveScore;
	private String stopTime;
	private String startTime;
	/**
	 * Each position is a single string, unlike DrivingReportVOBean, which splits it into longitude
	 * and latitude fields; no parsing happens here.
	 */
	private String startLonLat;
	private String stopLonLat;
	private String dayTime;
	private int turningNum;	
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
	public String getStopTime() {
		return stopTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getStartLonLat() {
		return startLonLat;
	}
	public String getStopLonLat() {
		return stopLonLat;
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
	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setStartLonLat(String startLonLat) {
		this.startLonLat = startLonLat;
	}
	public void setStopLonLat(String stopLonLat) {
		this.stopLonLat = stopLonLat;
	}
	public void setDayTime(String dayTime) {
		this.dayTime = dayTime;
	}
	public void setTurningNum(int turningNum) {
		this.turningNum = turningNum;
	}
	@Override
	public String toString() {
		// Prints every field in declaration order, which puts stopTime before startTime, so a
		// reader of this text must not assume start comes first.
		return "DrivingReportVO [carId=" + carId + ", driveMiles="
				+ driveMiles + ", driveTime=" + driveTime + ", averageSpeed="
				+ averageSpeed + ", maxSpeed=" + maxSpeed
				+ ", accelerationNum=" + accelerationNum + ", decelerationNum="
				+ decelerationNum + ", driveScore=" + driveScore
				+ ", stopTime=" + stopTime + ", startTime=" + startTime
				+ ", startLonLat=" + startLonLat + ", stopLonLat=" + stopLonLat
				+ ", dayTime=" + dayTime + ", turningNum=" + turningNum + "]";
	}
	
	
}
