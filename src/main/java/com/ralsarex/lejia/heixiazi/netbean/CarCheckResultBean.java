/*
 * Carries a vehicle condition result as two integers, an assessment grade and a fault count, with
 * plain getters and setters and a toString that prints both values in one line.
 */
package com.ralsarex.lejia.heixiazi.netbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 车况结果Bean
 */
public class CarCheckResultBean extends BaseBean {

	/** 车况评估等级 */
	private int grade;

	/** 故障个数 */
	private int faultNumber;

	public int getFaultNumber() {
		return faultNumber;
	}

	public int getGrade() {
		return grade;
	}
	
	public void setFaultNumber(int faultNumber) {
		this.faultNumber = faultNumber;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	@Override
	public String toString() {
		return "CarCheckResultBean [grade=" + grade + ", faultNumber="
				+ faultNumber + "]";
	}
	
}
