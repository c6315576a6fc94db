/*
 * Wraps a content list of ShopIncludeCommodityListVO entries with a lastPage flag instead of a
 * page count.
 */
package com.ralsarex.lejia.bean.shop.responsebean;

import java.util.List;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 含商品的商铺分页
 */
public class PageShopIncludeCommodityListVO extends BaseBean {
	private List<ShopIncludeCommodityListVO> content;
	/**
	 * A boolean that reads false when never set, the same value as a page that is not the last.
	 */
	private boolean lastPage;

	public List<ShopIncludeCommodityListVO> getContent() {
		return content;
	}

	public void setContent(List<ShopIncludeCommodityListVO> content) {
		this.content = content;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}
}
