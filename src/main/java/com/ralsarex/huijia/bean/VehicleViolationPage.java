/*
 * Pages of violation records that add a violation count, kept as a String, and a separate
 * violationEntrys list held beside whatever PageBean itself stores. Both start as null.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

public class VehicleViolationPage extends PageBean<VehicleViolation> {
	
	private String wzCount;
	/**
	 * This list is a separate field from the page data PageBean stores, so setting one does not
	 * fill the other.
	 */
	private ArrayList<VehicleViolation> violationEntrys;

	public String getWzCount() {
		return wzCount;
	}

	public void setWzCount(String wzCount) {
		this.wzCount = wzCount;
	}

	public ArrayList<VehicleViolation> getViolationEntrys() {
		return violationEntrys;
	}

	public void setViolationEntrys(ArrayList<VehicleViolation> violationEntrys) {
		this.violationEntrys = violationEntrys;
	}
}
