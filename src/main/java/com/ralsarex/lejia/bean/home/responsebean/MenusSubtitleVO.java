/*
 * Pairs a menu id with its subtitle text; unlike its neighbours it does not extend BaseBean, so it
 * gets nothing that base class adds.
 */
package com.ralsarex.lejia.bean.home.responsebean;

/**
 * 菜单副标题
 */
public class MenusSubtitleVO {
	private String menusId;
	private String subtitle;
	
	public String getMenusId() {
		return menusId;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setMenusId(String menusId) {
		this.menusId = menusId;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
