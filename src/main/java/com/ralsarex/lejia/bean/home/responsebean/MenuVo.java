/*
 * Describes one home-screen menu entry and, through chilMenus, its sub-entries, forming a tree of
 * MenuVo nodes. Besides display fields (name, subtitle, picture location), it carries a type, a
 * URL and a className/methodName pair that callers can read to decide what the entry opens.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 首页菜单
 */
public class MenuVo extends BaseBean {

	private String menuId;
	private String menuName;
	private String subtitle;
	private String menuType;
	private String menuUrl;
	/**
	 * className and methodName are plain strings; nothing here checks that they name a real class
	 * or method.
	 */
	private String className;
	private String methodName;
	private String pictureLocation;
	/**
	 * Children are MenuVo too, so the tree can nest to any depth; a leaf keeps this null unless it
	 * is set.
	 */
	private List<MenuVo> chilMenus;

	public MenuVo() {
	}

	/**
	 * Sets only the name, leaving every other field null.
	 */
	public MenuVo(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getMenuUrl() {
		return menuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getPictureLocation() {
		return pictureLocation;
	}

	public void setPictureLocation(String pictureLocation) {
		this.pictureLocation = pictureLocation;
	}

	public List<MenuVo> getChilMenus() {
		return chilMenus;
	}

	public void setChilMenus(List<MenuVo> chilMenus) {
		this.chilMenus = chilMenus;
	}
}
