/*
 * Plain record of a locally stored favorite: an id string and a type string, with getters and
 * setters.
 */
package com.ralsarex.lejia.bean;

/**
 * 本地收藏记录（商铺、商品）
 */
public class CollectionTable extends BaseBean {

	private String id;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
