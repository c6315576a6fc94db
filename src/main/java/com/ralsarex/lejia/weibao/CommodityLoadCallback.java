/*
 * Loads one page of car-wash group-buy items into XicheListActivity. On success it clears the list
 * when reset is true, then appends the page content. It shows either the list or the no-data view
 * depending on whether the list is now empty, sets the commodity adapter on the shop list and
 * calls onGroupsLoaded. Failures only call finishRefresh.
 */
package com.ralsarex.lejia.weibao;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;

/**
 * 洗车团购的一页：列表换成团购商品，第一页替换、之后的页接在后面
 */
class CommodityLoadCallback implements RequestCallback<PageCommodityListVO> {

	private final XicheListActivity activity;
	private final boolean reset;

	CommodityLoadCallback(XicheListActivity activity, boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	@Override
	public void onSuccess(Request<PageCommodityListVO> request, Response<PageCommodityListVO> response) {
		PageCommodityListVO page = response.getT();
		if (reset) {
			activity.commodityList.clear();
		}
		// A null page or null content adds nothing, so a reset load with no body ends with the
		// no-data view.
		if (page != null && page.getContent() != null) {
			activity.commodityList.addAll(page.getContent());
		}
		boolean empty = activity.commodityList.isEmpty();
		activity.listContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		// The adapter is set on every success, replacing whatever adapter the shared list view
		// held.
		activity.shopListView.setAdapter(activity.commodityAdapter);
		activity.onGroupsLoaded();
	}

	@Override
	public void onFailure(Request<PageCommodityListVO> request, RequestError error) {
		activity.finishRefresh();
	}

	@Override
	public void onParseError(Request<PageCommodityListVO> request) {
		activity.finishRefresh();
	}

	@Override
	public void onError(Request<PageCommodityListVO> request, int errorCode) {
		activity.finishRefresh();
	}
}
