/*
 * Holds one point on a trip track: receive time, speed, longitude and latitude, a location text
 * and four harsh-driving counts. Fields are declared between methods rather than together, which
 * changes nothing in Java; all values are stored and returned without conversion.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * @describe 单次行程的轨迹点详情信息
 */
public class SingleTripTrackVO extends BaseBean {
	/**
	 * Raw receive time, returned as stored; unlike the alarm and fault beans, no date reformatting
	 * is done here.
	 */
	private String receiveTime;// 接收时间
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
	 * 急转弯次数
	 */
	private int sharpTurn;

	/**
	 * The four counts are ints defaulting to 0 when unset.
	 */
	public int getSharpTurn() {
		return sharpTurn;
	}

	public void setSharpTurn(int sharpTurn) {
		this.sharpTurn = sharpTurn;
	}

	public int getSharpChange() {
		return sharpChange;
	}

	public void setSharpChange(int sharpChange) {
		this.sharpChange = sharpChange;
	}

	/**
	 * Declared mid-class; placement has no effect on the object.
	 */
	private String specialPointLocation;

	public String getSpecialPointLocation() {
		return specialPointLocation;
	}

	public void setSpecialPointLocation(String specialPointLocation) {
		this.specialPointLocation = specialPointLocation;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	/**
	 * Speed is a String, while the coordinates below are double.
	 */
	private String velocity;// 车速
	/**
	 * Double coordinates here, whereas SingleTripDetailVO's track uses float rows.
	 */
	private double trackLng;// 轨迹点经度
	private double trackLat;// 轨迹点纬度

	public double getTrackLng() {
		return trackLng;
	}

	public void setTrackLng(double trackLng) {
		this.trackLng = trackLng;
	}

	public double getTrackLat() {
		return trackLat;
	}

	public void setTrackLat(double trackLat) {
		this.trackLat = trackLat;
	}

	public String getVelocity() {
		return velocity;
	}

	public void setVelocity(String velocity) {
		this.velocity = velocity;
	}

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
}
