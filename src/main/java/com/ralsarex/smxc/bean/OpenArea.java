/*
 * Describes an opened area by display name and area code, with an optional detailed address,
 * initial and pinyin. It is Serializable and is built through one of three constructors or the
 * setters.
 */
package com.ralsarex.smxc.bean;

import java.io.Serializable;

/**
 * 
 * 已开通区域信息
 * 
 */

public class OpenArea implements Serializable {

	private String addressName;
	private String areaCode;
	private String detailsAddress;

	private String initial;
	private String pinyin;

	/**
	 * Leaves pinyin, initial and detailsAddress null.
	 */
	public OpenArea(String addressName, String areaCode) {
		this.addressName = addressName;
		this.areaCode = areaCode;
	}

	/**
	 * Also sets pinyin. No constructor fills in initial, so it stays null until setInitial is
	 * called.
	 */
	public OpenArea(String addressName, String areaCode, String pinyin) {
		this.pinyin = pinyin;
		this.addressName = addressName;
		this.areaCode = areaCode;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	/**
	 * The no-argument form leaves every field null, to be filled through the setters.
	 */
	public OpenArea() {
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getDetailsAddress() {
		return detailsAddress;
	}

	public void setDetailsAddress(String detailsAddress) {
		this.detailsAddress = detailsAddress;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

}
