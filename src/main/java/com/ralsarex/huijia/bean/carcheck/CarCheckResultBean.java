/*
 * Carries a check result as two ints, grade and fault count, both 0 until set. toString prints
 * both, e.g. "CarCheckResultBean [grade=85, faultNumber=2]".
 */
package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

public class CarCheckResultBean extends BaseBean {
	private int grade;
	private int faultNumber;
	public int getGrade() {
		return grade;
	}
	public void setGrade(int grade) {
		this.grade = grade;
	}
	public int getFaultNumber() {
		return faultNumber;
	}
	public void setFaultNumber(int faultNumber) {
		this.faultNumber = faultNumber;
	}
	@Override
	public String toString() {
		return "CarCheckResultBean [grade=" + grade + ", faultNumber="
				+ faultNumber + "]";
	}

	
	
}
