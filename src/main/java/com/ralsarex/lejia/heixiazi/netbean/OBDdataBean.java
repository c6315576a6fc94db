/*
 * Data holder for one OBD reading. The value and unit are both strings, so the value is shown as
 * given and must be parsed before any arithmetic.
 */
package com.ralsarex.lejia.heixiazi.netbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 一项OBD数据：名称、数值与单位
 */
public class OBDdataBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String name;
	private String value;
	private String unit;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
