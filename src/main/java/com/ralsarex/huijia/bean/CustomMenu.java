/*
 * Describes one menu entry through public icon, name, id and value fields that callers read
 * directly.
 */
package com.ralsarex.huijia.bean;

public class CustomMenu {

	// 图标资源
	public int icon;
	// 描述
	public String name;
	// id
	public int id;
	//值
	public String value;
	/**
	 * Each constructor fills only its own fields and leaves the rest at defaults, so an entry
	 * built from a name and a value has icon 0 and id 0.
	 */
	public CustomMenu(String name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	public CustomMenu(String name, int icon) {
		super();
		this.name = name;
		this.icon = icon;
	}

	public CustomMenu(int id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public CustomMenu(int id, String name, int icon) {
		super();
		this.id = id;
		this.name = name;
		this.icon = icon;
	}
}
