/*
 * Holds the data for one floating button (a URL, an ID, its label text, a show flag and a class
 * name), each as a String behind a plain getter and setter with no checks.
 */
package com.ralsarex.huijia.bean;

public class BuoyVO extends BaseBean {

	private String url;
	private String buoyId;	//浮标ID
	private String accessName;	//浮标按钮展示文字
	/**
	 * Kept as a String rather than a boolean, so whatever flag text arrives is stored as given and
	 * not interpreted here.
	 */
	private String displayBuoyFlag;	//是否显示浮标
	private String className;	//类名
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBuoyId() {
		return buoyId;
	}

	public void setBuoyId(String buoyId) {
		this.buoyId = buoyId;
	}

	public String getAccessName() {
		return accessName;
	}

	public void setAccessName(String accessName) {
		this.accessName = accessName;
	}

	public String getDisplayBuoyFlag() {
		return displayBuoyFlag;
	}

	public void setDisplayBuoyFlag(String displayBuoyFlag) {
		this.displayBuoyFlag = displayBuoyFlag;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
