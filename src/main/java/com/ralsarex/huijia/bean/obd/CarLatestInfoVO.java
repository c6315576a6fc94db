/*
 * Carries the latest status summary of one car: alarm and anomaly texts, averages with their
 * maxima, mileage, score and identity fields. Nothing is computed; the three maxima each have an
 * int and a float setter that write the same float field, and the score is stored as an int but
 * read back as a float.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

public class CarLatestInfoVO extends BaseBean {
	private String alerm;
	private String allAnomaly;
	private String avgOil;
	/**
	 * The three maximum fields are float, yet each also has an int setter that widens into it.
	 */
	private float avgOilMax;
	private String avgSpeed;
	private float avgSpeedMax;
	private String avgTime;
	private float avgTimeMax;
	private String carId;
	private String carNo;
	private String fault;
	private String idlingAnomaly;
	private String isWhitelist;
	private String id;
	/**
	 * Held as an int; only whole scores can be stored, though the getter exposes it as float.
	 */
	private int lastCheckScore;
	private String lostLeagueAlarm;
	private int nextDay;
	private float maintainMile;
	private float nowMile;
	private String picUrl;
	private String shockAnomaly;
	private String tempAnomaly;
	private String typeName;

	/**
	 * 报警提示
	 */
	public String getAlerm() {
		return alerm;
	}

	public void setAlerm(String alerm) {
		this.alerm = alerm;
	}

	/**
	 * 异常项目
	 */
	public String getAllAnomaly() {
		return allAnomaly;
	}

	public void setAllAnomaly(String allAnomaly) {
		this.allAnomaly = allAnomaly;
	}

	/**
	 * 平均油耗
	 */
	public String getAvgOil() {
		return avgOil;
	}

	public void setAvgOil(String avgOil) {
		this.avgOil = avgOil;
	}

	/**
	 * 平均油耗最大值
	 */
	public void setAvgOilMax(int avgOilMax) {
		this.avgOilMax = avgOilMax;
	}

	public String getAvgSpeed() {
		return avgSpeed;
	}

	public void setAvgSpeed(String avgSpeed) {
		this.avgSpeed = avgSpeed;
	}

	/**
	 * Same int-to-float widening as the oil overload; the float overload further down writes the
	 * same field.
	 */
	public void setAvgSpeedMax(int avgSpeedMax) {
		this.avgSpeedMax = avgSpeedMax;
	}

	public String getAvgTime() {
		return avgTime;
	}

	public void setAvgTime(String avgTime) {
		this.avgTime = avgTime;
	}

	/**
	 * Int overload for the time maximum; both overloads end in the one float field.
	 */
	public void setAvgTimeMax(int avgTimeMax) {
		this.avgTimeMax = avgTimeMax;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public String getFault() {
		return fault;
	}

	public void setFault(String fault) {
		this.fault = fault;
	}

	public String getIdlingAnomaly() {
		return idlingAnomaly;
	}

	public void setIdlingAnomaly(String idlingAnomaly) {
		this.idlingAnomaly = idlingAnomaly;
	}

	public String getIsWhitelist() {
		return isWhitelist;
	}

	public void setIsWhitelist(String isWhitelist) {
		this.isWhitelist = isWhitelist;
	}

	/**
	 * Float overload; a fractional value such as 7.5f is kept here, while the int overload can
	 * only supply whole numbers.
	 */
	public float getAvgOilMax() {
		return avgOilMax;
	}

	public void setAvgOilMax(float avgOilMax) {
		this.avgOilMax = avgOilMax;
	}

	public float getAvgSpeedMax() {
		return avgSpeedMax;
	}

	public void setAvgSpeedMax(float avgSpeedMax) {
		this.avgSpeedMax = avgSpeedMax;
	}

	public float getAvgTimeMax() {
		return avgTimeMax;
	}

	public void setAvgTimeMax(float avgTimeMax) {
		this.avgTimeMax = avgTimeMax;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Widens the stored int on return, so a score set to 85 reads back as 85.0.
	 */
	public float getLastCheckScore() {
		return lastCheckScore;
	}

	public void setLastCheckScore(int lastCheckScore) {
		this.lastCheckScore = lastCheckScore;
	}

	public String getLostLeagueAlarm() {
		return lostLeagueAlarm;
	}

	public void setLostLeagueAlarm(String lostLeagueAlarm) {
		this.lostLeagueAlarm = lostLeagueAlarm;
	}

	public int getNextDay() {
		return nextDay;
	}

	public void setNextDay(int nextDay) {
		this.nextDay = nextDay;
	}

	public float getMaintainMile() {
		return maintainMile;
	}

	public void setMaintainMile(float maintainMile) {
		this.maintainMile = maintainMile;
	}

	public float getNowMile() {
		return nowMile;
	}

	public void setNowMile(float nowMile) {
		this.nowMile = nowMile;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getShockAnomaly() {
		return shockAnomaly;
	}

	public void setShockAnomaly(String shockAnomaly) {
		this.shockAnomaly = shockAnomaly;
	}

	public String getTempAnomaly() {
		return tempAnomaly;
	}

	public void setTempAnomaly(String tempAnomaly) {
		this.tempAnomaly = tempAnomaly;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
