/*
 * Holds one catalog entry with two separate String IDs, cataLogId and id, and a display name;
 * nothing links or checks the two IDs against each other.
 */
package com.ralsarex.huijia.bean;

public class Catalog extends BaseBean {
	private String cataLogId;// 品牌ID
	private String catalogName;// 品牌名称
	private String id;

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public String getCataLogId() {
		return cataLogId;
	}

	public void setCataLogId(String cataLogId) {
		this.cataLogId = cataLogId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
