/*
 * Describes one drive entirely in strings. It holds totals such as miles, time, average and top
 * speed, counts of accelerations and decelerations, a score, and start and stop times. Start and
 * stop points are split into separate longitude and latitude fields. It also holds the
 * CarTraceVOBean points under content and is itself the element type of DrivingReportBean's
 * content list. Nothing here parses or checks the strings.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

//返回实体
public class DrivingReportVOBean extends BaseBean {
	
	private String carId;
	private String driveMiles;
	private String driveTime;
	private String averageSpeed;
	private String maxSpeed;
	/**
	 * Counts are held as text, so callers must parse them before any arithmetic, whereas
	 * DrivingReportVO keeps the same counts as int.
	 */
	private String accelerationNum;
	private String decelerationNum;
	private String driveScore;	
	private String startTime;
	private String stopTime;
	/**
	 * Start and stop positions use separate longitude and latitude strings here, unlike
	 * DrivingReportVO, which keeps each position in a single startLonLat or stopLonLat value.
	 */
	private String startLocationLng;
	private String startLocationLat;
	private String stopLocationLng;
	private String stopLocationLat;
	/**
	 * Holds the trace points of this drive and is null until setContent is called. The getter
	 * returns the same list object, so changes made through it show here.
	 */
	private List<CarTraceVOBean> content;
	
	public String getAccelerationNum() {
		return accelerationNum;
	}
	
	public String getAverageSpeed() {
		return averageSpeed;
	}
	
	public String getCarId() {
		return carId;
	}
	
	public List<CarTraceVOBean> getContent() {
		return content;
	}
	
	public String getDecelerationNum() {
		return decelerationNum;
	}
	
	public String getDriveMiles() {
		return driveMiles;
	}
	
	public String getDriveScore() {
		return driveScore;
	}
	
	public String getDriveTime() {
		return driveTime;
	}
	
	public String getMaxSpeed() {
		return maxSpeed;
	}
	
	public String getStartLocationLat() {
		return startLocationLat;
	}
	
	public String getStartLocationLng() {
		return startLocationLng;
	}
	
	public String getStartTime() {
		return startTime;
	}
	
	public String getStopLocationLat() {
		return stopLocationLat;
	}
	
	public String getStopLocationLng() {
		return stopLocationLng;
	}
	
	public String getStopTime() {
		return stopTime;
	}
	
	public void setAccelerationNum(String accelerationNum) {
		this.accelerationNum = accelerationNum;
	}
	
	public void setAverageSpeed(String averageSpeed) {
		this.averageSpeed = averageSpeed;
	}
	
	public void setCarId(String carId) {
		this.carId = carId;
	}
	
	public void setContent(List<CarTraceVOBean> content) {
		this.content = content;
	}
	
	public void setDecelerationNum(String decelerationNum) {
		this.decelerationNum = decelerationNum;
	}
	
	public void setDriveMiles(String driveMiles) {
		this.driveMiles = driveMiles;
	}
	
	public void setDriveScore(String driveScore) {
		this.driveScore = driveScore;
	}
	
	public void setDriveTime(String driveTime) {
		this.driveTime = driveTime;
	}
	
	public void setMaxSpeed(String maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	
	public void setStartLocationLat(String startLocationLat) {
		this.startLocationLat = startLocationLat;
	}
	
	public void setStartLocationLng(String startLocationLng) {
		this.startLocationLng = startLocationLng;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public void setStopLocationLat(String stopLocationLat) {
		this.stopLocationLat = stopLocationLat;
	}
	
	public void setStopLocationLng(String stopLocationLng) {
		this.stopLocationLng = stopLocationLng;
	}
	
	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	
	
	
}
