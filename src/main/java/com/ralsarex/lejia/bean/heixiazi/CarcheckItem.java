/*
 * Names one check-up item. The one-argument constructor sets the name directly, and the empty one
 * leaves it null.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 体检项目
 */
public class CarcheckItem extends BaseBean {

	private String itemName;

	public CarcheckItem() {
	}

	public CarcheckItem(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
