/*
 * Applies one page of shops to WBNewListActivity and stores it as pageData. It takes the rows, or
 * content when rows is null, and replaces shopList on reload or appends otherwise. It then toggles
 * list and no-data visibility and calls showShopList. Failures clear the list and show no-data
 * only on reload, then call stopListLoading.
 */
package com.ralsarex.lejia.weibao;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;

import java.util.List;

/**
 * 门店的一页：第一页替换列表，之后的页接在后面；没有门店时显示无数据
 */
class ShopQueryCallback implements RequestCallback<PageShopListVO> {

	private final WBNewListActivity activity;
	/**
	 * True when this request is a fresh query from the first page.
	 */
	private final boolean reload;

	ShopQueryCallback(WBNewListActivity activity, boolean reload) {
		this.activity = activity;
		this.reload = reload;
	}

	@Override
	public void onSuccess(Request<PageShopListVO> request, Response<PageShopListVO> response) {
		activity.pageData = response.getT();
		List<ShopListVO> rows = activity.pageData == null ? null
				: (activity.pageData.getRows() != null ? activity.pageData.getRows() : activity.pageData.getContent());
		if (reload) {
			activity.shopList.clear();
		}
		if (rows != null) {
			activity.shopList.addAll(rows);
		}
		// Emptiness is judged on the accumulated list. For example, 20 earlier rows plus an empty
		// later page keep the list visible.
		boolean empty = activity.shopList.isEmpty();
		activity.listContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.showShopList();
	}

	/**
	 * A failed later page leaves the existing rows and layouts as they were.
	 */
	private void fail() {
		if (reload) {
			activity.shopList.clear();
			activity.listContainer.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
		activity.stopListLoading();
	}

	@Override
	public void onFailure(Request<PageShopListVO> request, RequestError error) {
		fail();
	}

	@Override
	public void onParseError(Request<PageShopListVO> request) {
		fail();
	}

	@Override
	public void onError(Request<PageShopListVO> request, int errorCode) {
		fail();
	}
}
