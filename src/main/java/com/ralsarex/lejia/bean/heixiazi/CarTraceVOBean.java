/*
 * Holds one point of a car trace as four strings, each set and read back unchanged with no
 * parsing. DrivingReportVOBean keeps a list of these as its content.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

public class CarTraceVOBean extends BaseBean{

	private String createTime;
	private String eventType;
	private String lonlat;
	/**
	 * Kept as text, so nothing here checks that it is numeric.
	 */
	private String velocity;
	
	public String getCreateTime() {
		return createTime;
	}
	
	public String getEventType() {
		return eventType;
	}
	
	public String getLonlat() {
		return lonlat;
	}
	
	public String getVelocity() {
		return velocity;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	
	public void setLonlat(String lonlat) {
		this.lonlat = lonlat;
	}

	public void setVelocity(String velocity) {
		this.velocity = velocity;
	}

	
	
}
