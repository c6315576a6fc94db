/*
 * Holds one alarm event: its type, time, position and speed.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 报警
 */
public class AlermVO extends BaseBean {

	private String alermType;
	private String alermTime;
	/**
	 * Position is stored as two doubles, unlike CarTraceVO, which packs both coordinates into one
	 * string.
	 */
	private double latitude;
	private double longitude;
	/**
	 * Speed is a string, so any numeric use needs parsing first.
	 */
	private String velocity;

	public String getAlermType() {
		return alermType;
	}

	public void setAlermType(String alermType) {
		this.alermType = alermType;
	}

	public String getAlermTime() {
		return alermTime;
	}

	public void setAlermTime(String alermTime) {
		this.alermTime = alermTime;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getVelocity() {
		return velocity;
	}

	public void setVelocity(String velocity) {
		this.velocity = velocity;
	}
}
