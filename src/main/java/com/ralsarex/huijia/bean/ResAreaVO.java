/*
 * Holds an area's government code and name as two Strings that are set and read independently.
 */
package com.ralsarex.huijia.bean;

/**
 * 省/地区/市/县 区域信息
 *
 */
public class ResAreaVO extends BaseBean {
	/**
	 * Kept as a String, so leading zeros in the code are preserved.
	 */
	private String governmentCode;
	private String areaName;
	
	public String getGovernmentCode() {
		return governmentCode;
	}
	public void setGovernmentCode(String governmentCode) {
		this.governmentCode = governmentCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
	
}
