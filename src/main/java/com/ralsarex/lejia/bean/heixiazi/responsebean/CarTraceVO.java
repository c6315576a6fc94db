/*
 * Holds one point on a vehicle's track: when it occurred, its event type code, position and speed.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 车辆轨迹点
 */
public class CarTraceVO extends BaseBean {

	/** 发生时间 */
	private String createTime;
	/** 异常类别：2震动，4倾覆，5拖车，9危险驾驶 */
	private int eventType;
	/** 位置，"经度,纬度" */
	private String lonlat;
	/** 车速 */
	private String velocity;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getEventType() {
		return eventType;
	}

	/**
	 * eventType defaults to 0 when never set, and 0 is not one of the listed event codes.
	 */
	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public String getLonlat() {
		return lonlat;
	}

	public void setLonlat(String lonlat) {
		// Splitting on the comma gives longitude at index 0 and latitude at index 1.
		this.lonlat = lonlat;
	}

	public String getVelocity() {
		return velocity;
	}

	public void setVelocity(String velocity) {
		this.velocity = velocity;
	}

}
