/*
 * Groups commodities under one catalog code and name, holding a list of ShopInnerCommodityVO
 * entries.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import java.util.List;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 商铺服务目录
 */
public class Catalog extends BaseBean {
	/** 目录编码，如 maintain、repair、clean、beauty、rescue */
	private String catalogCode;
	/**
	 * The display name is kept apart from catalogCode, and nothing here maps one to the other.
	 */
	private String catalogName;
	/** 目录下的商品 */
	private List<ShopInnerCommodityVO> commoditys;

	public String getCatalogCode() {
		return catalogCode;
	}

	public void setCatalogCode(String catalogCode) {
		this.catalogCode = catalogCode;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * catalog.
	 */
	public List<ShopInnerCommodityVO> getCommoditys() {
		return commoditys;
	}

	public void setCommoditys(List<ShopInnerCommodityVO> commoditys) {
		this.commoditys = commoditys;
	}
}
