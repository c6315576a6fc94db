/*
 * Holds shop entries in two separate fields, content typed as ArrayList and rows typed as List,
 * plus a lastPage flag.
 */
package com.ralsarex.lejia.bean.weibao.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺分页
 */
public class PageShopListVO extends BaseBean {

	/**
	 * content and rows are independent, so setting one leaves the other null, and a reader must
	 * check whichever field was filled.
	 */
	private ArrayList<ShopListVO> content;
	private List<ShopListVO> rows;
	private boolean lastPage;

	public ArrayList<ShopListVO> getContent() {
		return content;
	}

	public void setContent(ArrayList<ShopListVO> content) {
		this.content = content;
	}

	public List<ShopListVO> getRows() {
		return rows;
	}

	public void setRows(List<ShopListVO> rows) {
		this.rows = rows;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}
}
