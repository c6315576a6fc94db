/*
 * One point on a line chart: a string key paired with a float value.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 折线图坐标点
 */
public class CoordinateKeyValueBean extends BaseBean {

	private String key;
	private float value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
