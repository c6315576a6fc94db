/*
 * Holds a stored icon value and a separate icon2Show value as strings, with no link kept between
 * the two.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class UserPicture extends BaseBean {
	
	/**
	 * This is the only constructor, and the class has no factory, so outside code cannot create an
	 * instance with new.
	 */
	private UserPicture(){
		
	}
	
	private String icon;

	private String icon2Show;

	public String getIcon() {
		return icon;
	}

	public String getIcon2Show() {
		return icon2Show;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIcon2Show(String icon2Show) {
		this.icon2Show = icon2Show;
	}

}
