/*
 * Describes a single fault by name and description, plus an int flag that defaults to 0 until set.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 故障明细
 */
public class FaultDetailVO extends BaseBean {

	private String faultName;
	private String faultDesc;
	private int flag;

	public String getFaultName() {
		return faultName;
	}

	public void setFaultName(String faultName) {
		this.faultName = faultName;
	}

	public String getFaultDesc() {
		return faultDesc;
	}

	public void setFaultDesc(String faultDesc) {
		this.faultDesc = faultDesc;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
