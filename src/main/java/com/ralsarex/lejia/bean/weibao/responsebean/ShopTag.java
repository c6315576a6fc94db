/*
 * Holds one service tag of a shop as a code plus its display text; ShopVO keeps a list of these in
 * its shoptags field.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商铺服务标签
 */
public class ShopTag extends BaseBean {

	private String tagCode;
	private String tagDesc;

	public String getTagCode() {
		return tagCode;
	}

	public void setTagCode(String tagCode) {
		this.tagCode = tagCode;
	}

	public String getTagDesc() {
		return tagDesc;
	}

	public void setTagDesc(String tagDesc) {
		this.tagDesc = tagDesc;
	}
}
