/*
 * Data holder for one fault report with five fields. It has getters and setters and a toString
 * that prints every field.
 */
package com.ralsarex.lejia.heixiazi.netbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 故障信息：类别、名称、等级（0正常，1一般，2严重）、原因与解决方案
 */
public class CarFaultBean extends BaseBean {

	/**
	 * Pins the version id that Java serialization checks when reading stored objects of this
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private String faultType;
	private String faultName;
	/**
	 * A primitive int, so an unset level reads as 0.
	 */
	private int faultLevel;
	private String faultDesc;
	private String faultSolution;

	public String getFaultType() {
		return faultType;
	}

	public void setFaultType(String faultType) {
		this.faultType = faultType;
	}

	public String getFaultName() {
		return faultName;
	}

	public void setFaultName(String faultName) {
		this.faultName = faultName;
	}

	public int getFaultLevel() {
		return faultLevel;
	}

	public void setFaultLevel(int faultLevel) {
		this.faultLevel = faultLevel;
	}

	public String getFaultDesc() {
		return faultDesc;
	}

	public void setFaultDesc(String faultDesc) {
		this.faultDesc = faultDesc;
	}

	public String getFaultSolution() {
		return faultSolution;
	}

	public void setFaultSolution(String faultSolution) {
		this.faultSolution = faultSolution;
	}

	@Override
	public String toString() {
		// Every field is included, and null strings print as "null".
		return "CarFaultBean [faultType=" + faultType + ", faultName=" + faultName + ", faultLevel="
				+ faultLevel + ", faultDesc=" + faultDesc + ", faultSolution=" + faultSolution + "]";
	}
}
