/*
 * Serializable holder for a button value and a URL, both plain strings set and read through
 * accessors.
 */
package com.ralsarex.lejia.bean;

public class APPSwitch extends BaseBean{

	private String appButton;
	private String url;
	public String getAppButton() {
		return appButton;
	}
	public String getUrl() {
		return url;
	}
	public void setAppButton(String appButton) {
		this.appButton = appButton;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	
	
}
