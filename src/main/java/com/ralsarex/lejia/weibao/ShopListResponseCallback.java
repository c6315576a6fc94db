/*
 * Receives one page of shops for WBStoreListActivity and stores the page object on the activity.
 * When reset is set it clears the shared shopList, then appends the page's rows. It then either
 * shows the list through refreshList or shows the no-data layout and stops refreshing. All three
 * error callbacks go through fail.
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
 * 门店的一页：第一页替换列表，之后的页接在后面；第一页没有门店时显示无数据
 */
class ShopListResponseCallback implements RequestCallback<PageShopListVO> {

	private final WBStoreListActivity activity;
	/**
	 * True for a request that starts from the first page, so its results replace shopList rather
	 * than extend it.
	 */
	private final boolean reset;

	ShopListResponseCallback(WBStoreListActivity activity, boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	@Override
	public void onSuccess(Request<PageShopListVO> request, Response<PageShopListVO> response) {
		activity.pageResult = response.getT();
		List<ShopListVO> rows = null;
		if (activity.pageResult != null) {
			// Rows come from getRows, or from getContent when rows is null. A null page leaves
			// rows null, and nothing is appended.
			rows = activity.pageResult.getRows() != null ? activity.pageResult.getRows()
					: activity.pageResult.getContent();
		}
		if (reset) {
			activity.shopList.clear();
		}
		if (rows != null) {
			activity.shopList.addAll(rows);
		}
		// Checks the combined list, so an empty later page after earlier results still shows the
		// list.
		if (activity.shopList.isEmpty()) {
			activity.listContainer.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.stopRefreshing();
			return;
		}
		activity.listContainer.setVisibility(View.VISIBLE);
		activity.noDataLayout.setVisibility(View.GONE);
		activity.refreshList();
	}

	/**
	 * Only a reset request clears the list and shows no-data; a failed later page keeps the rows
	 * already shown. Refreshing stops in both cases.
	 */
	private void fail() {
		if (reset) {
			activity.shopList.clear();
			activity.listContainer.setVisibility(View.GONE);
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}
		activity.stopRefreshing();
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
