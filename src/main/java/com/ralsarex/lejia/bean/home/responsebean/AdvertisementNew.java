/*
 * Holds one advertisement: its name, picture address, a web page URL and a type string.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 广告
 */
public class AdvertisementNew extends BaseBean {

	private String name;
	private String picture;
	private String htmlUrl;
	/**
	 * type is free text here; the bean does not restrict its values, so handling each kind is left
	 * to the caller.
	 */
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
