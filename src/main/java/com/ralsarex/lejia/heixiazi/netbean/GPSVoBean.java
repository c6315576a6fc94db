/*
 * Data holder for a car's id and GPS coordinates. The coordinates are kept as strings, so callers
 * must parse them before doing any arithmetic.
 */
package com.ralsarex.lejia.heixiazi.netbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 车辆的GPS位置
 */
public class GPSVoBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String carId;
	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lng;

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
