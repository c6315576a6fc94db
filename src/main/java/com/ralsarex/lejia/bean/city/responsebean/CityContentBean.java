/*
 * One city entry that pairs an area name with its government code, both stored as strings.
 */
package com.ralsarex.lejia.bean.city.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class CityContentBean  extends BaseBean {
	
	private String areaName;
	
	private String governmentCode;

	public String getAreaName() {
		return areaName;
	}

	public String getGovernmentCode() {
		return governmentCode;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setGovernmentCode(String governmentCode) {
		this.governmentCode = governmentCode;
	}

	
	
	

}
