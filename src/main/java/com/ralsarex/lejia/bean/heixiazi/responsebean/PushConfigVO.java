/*
 * Holds one car's push settings as nine strings: the carId plus one value each for speeding,
 * shake, trailer, low power, maintenance and daily report pushes and for the SMS and message
 * channels. Each value is stored and returned unchanged. The class does not define which strings
 * turn a push on or off, so that meaning lives with the code that sets and reads them.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class PushConfigVO extends BaseBean {
	
	private String carId;
	/**
	 * Each push field is a String rather than a boolean, so null and any text pass through
	 * untouched.
	 */
	private String speedingPush;
	private String shakePush;
	private String trailerPush;
	private String lowpowerPush;
	private String maintainPush;
	private String dailyReportPush;
	private String smsPush;
	private String msgPush;
	
	
	public String getCarId() {
		return carId;
	}
	public String getDailyReportPush() {
		return dailyReportPush;
	}
	public String getLowpowerPush() {
		return lowpowerPush;
	}
	public String getMaintainPush() {
		return maintainPush;
	}
	public String getMsgPush() {
		return msgPush;
	}
	public String getShakePush() {
		return shakePush;
	}
	public String getSmsPush() {
		return smsPush;
	}
	public String getSpeedingPush() {
		return speedingPush;
	}
	public String getTrailerPush() {
		return trailerPush;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public void setDailyReportPush(String dailyReportPush) {
		this.dailyReportPush = dailyReportPush;
	}
	public void setLowpowerPush(String lowpowerPush) {
		this.lowpowerPush = lowpowerPush;
	}
	public void setMaintainPush(String maintainPush) {
		this.maintainPush = maintainPush;
	}
	public void setMsgPush(String msgPush) {
		this.msgPush = msgPush;
	}
	public void setShakePush(String shakePush) {
		this.shakePush = shakePush;
	}
	public void setSmsPush(String smsPush) {
		this.smsPush = smsPush;
	}
	public void setSpeedingPush(String speedingPush) {
		this.speedingPush = speedingPush;
	}
	public void setTrailerPush(String trailerPush) {
		this.trailerPush = trailerPush;
	}

}
