/*
 * Holds one snapshot of live car readings, all kept as text except the average speed, which is an
 * int. The setters fill it, and the getters and toString read it back with no checks or
 * conversion, so any units or number format come from whoever sets the strings.
 */
package com.ralsarex.lejia.bean.heixiazi;

public class CarCurrentInfoObj {
	
	private String speed;  //加速度
	private String dianya;  //电压值
	private String roundSpeed; //转速
	private String rate;  //瞬时（油耗）
	private String mailage;  //里程
	private String timeTake;  //驾驶时间
	/**
	 * The only numeric field, so it reads 0 when never set, while each String field stays null.
	 */
	private int avSpeed;  //平均车速
	
	public int getAvSpeed() {
		return avSpeed;
	}
	public String getDianya() {
		return dianya;
	}
	public String getMailage() {
		return mailage;
	}
	public String getRate() {
		return rate;
	}
	public String getRoundSpeed() {
		return roundSpeed;
	}
	public String getSpeed() {
		return speed;
	}
	public String getTimeTake() {
		return timeTake;
	}
	public void setAvSpeed(int avSpeed) {
		this.avSpeed = avSpeed;
	}
	public void setDianya(String dianya) {
		this.dianya = dianya;
	}
	public void setMailage(String mailage) {
		this.mailage = mailage;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public void setRoundSpeed(String roundSpeed) {
		this.roundSpeed = roundSpeed;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public void setTimeTake(String timeTake) {
		this.timeTake = timeTake;
	}
	@Override
	public String toString() {
		// Prints every field in declaration order, and an unset string shows as null.
		return "CarCurrentInfoObj [speed=" + speed + ", dianya=" + dianya
				+ ", roundSpeed=" + roundSpeed + ", rate=" + rate + ", mailage="
				+ mailage + ", timeTake=" + timeTake + ", avSpeed=" + avSpeed
				+ "]";
	}
	
	
	
}
