/*
 * Carries the data for adding a vehicle to a user: the user, color, logo URL, standard car model
 * and plate tag, plus a default flag. All six are strings, set through one constructor or the
 * setters.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * 增加车辆
 * 
 */

public class AddUserAutoVO extends BaseBean {
	private String userId;
	private String colorId;
	private String logoUrl;
	private String standardCarId;// 车型
	private String autoTag;// 车牌
	/**
	 * isDefault is a String, not a boolean, so whatever value callers pass is stored unchecked.
	 */
	private String isDefault;


	/**
	 * Takes all six values in the same order as the fields. They are passed by position, so
	 * swapping two String arguments still compiles but stores them in the wrong fields.
	 */
	public AddUserAutoVO(String userId, String colorId, String logoUrl,
			String standardCarId, String autoTag, String isDefault) {
		super();
		this.userId = userId;
		this.colorId = colorId;
		this.logoUrl = logoUrl;
		this.standardCarId = standardCarId;
		this.autoTag = autoTag;
		this.isDefault = isDefault;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getColorId() {
		return colorId;
	}


	public void setColorId(String colorId) {
		this.colorId = colorId;
	}


	public String getLogoUrl() {
		return logoUrl;
	}


	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}


	public String getStandardCarId() {
		return standardCarId;
	}


	public void setStandardCarId(String standardCarId) {
		this.standardCarId = standardCarId;
	}


	public String getAutoTag() {
		return autoTag;
	}


	public void setAutoTag(String autoTag) {
		this.autoTag = autoTag;
	}


	public String getIsDefault() {
		return isDefault;
	}


	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	
}
