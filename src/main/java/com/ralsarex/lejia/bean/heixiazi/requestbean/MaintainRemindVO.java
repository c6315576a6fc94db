/*
 * Carries the current mileage and the next maintenance point as an int mileage plus a date string.
 * The values are stored and returned unchanged, with no check that the next mileage exceeds the
 * current one.
 */
package com.ralsarex.lejia.bean.heixiazi.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

public class MaintainRemindVO extends BaseBean {
	
	private int currMileage;
	private int nextMaintainMileage;
	private String nextMaintainDate;
	
	
	public int getCurrMileage() {
		return currMileage;
	}
	public String getNextMaintainDate() {
		return nextMaintainDate;
	}
	public int getNextMaintainMileage() {
		return nextMaintainMileage;
	}
	public void setCurrMileage(int currMileage) {
		this.currMileage = currMileage;
	}
	public void setNextMaintainDate(String nextMaintainDate) {
		this.nextMaintainDate = nextMaintainDate;
	}
	public void setNextMaintainMileage(int nextMaintainMileage) {
		this.nextMaintainMileage = nextMaintainMileage;
	}

	
	
}
