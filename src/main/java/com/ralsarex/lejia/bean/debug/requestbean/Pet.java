/*
 * Debug data bean with an int id and a name. The no-arg constructor leaves id at 0 and name null,
 * while the two-argument one sets both.
 */
package com.ralsarex.lejia.bean.debug.requestbean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 接口调试用的宠物数据：编号与名称
 */
public class Pet extends BaseBean {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public Pet() {
	}

	public Pet(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
