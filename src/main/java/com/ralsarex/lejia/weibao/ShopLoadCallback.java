/*
 * Handles one page of car-wash shops for XicheListActivity, and every outcome first dismisses the
 * loading dialog. On success it stores pageData, replaces or extends shopList depending on reset,
 * toggles the list and no-data layouts, then calls onShopsLoaded. Failures end in finishRefresh.
 */
package com.ralsarex.lejia.weibao;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.shop.responsebean.PageShopIncludeCommodityListVO;

/**
 * 洗车门店的一页：第一页替换列表，之后的页接在后面；没有门店时显示无数据
 */
class ShopLoadCallback implements RequestCallback<PageShopIncludeCommodityListVO> {

	private final XicheListActivity activity;
	private final boolean reset;

	ShopLoadCallback(XicheListActivity activity, boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	@Override
	public void onSuccess(Request<PageShopIncludeCommodityListVO> request,
			Response<PageShopIncludeCommodityListVO> response) {
		dismissLoading();
		activity.pageData = response.getT();
		if (reset) {
			activity.shopList.clear();
		}
		if (activity.pageData != null && activity.pageData.getContent() != null) {
			activity.shopList.addAll(activity.pageData.getContent());
		}
		boolean empty = activity.shopList.isEmpty();
		// Visibility follows the whole list, not just this page. With reset false and an empty
		// page, earlier rows stay visible.
		activity.listContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.onShopsLoaded();
	}

	/**
	 * Dismisses only when the dialog exists and is showing, so every outcome can call it.
	 */
	private void dismissLoading() {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

	/**
	 * A failed reset does not clear shopList, unlike a successful one. It only hides the list and
	 * shows no-data.
	 */
	private void fail() {
		dismissLoading();
		if (reset) {
			activity.listContainer.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
		activity.finishRefresh();
	}

	@Override
	public void onFailure(Request<PageShopIncludeCommodityListVO> request, RequestError error) {
		fail();
	}

	@Override
	public void onParseError(Request<PageShopIncludeCommodityListVO> request) {
		fail();
	}

	@Override
	public void onError(Request<PageShopIncludeCommodityListVO> request, int errorCode) {
		fail();
	}
}
