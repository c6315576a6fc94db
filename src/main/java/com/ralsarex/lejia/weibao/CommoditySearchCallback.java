/*
 * Receives one page of commodity search results for WBStoreSearchActivity and writes it into the
 * activity's shared commodityList. The activity's page field, set before the request, decides
 * between replacing and appending. On success it also passes on the scroll-restore choice, swaps
 * the list and no-data layouts, and refreshes the list. Every failure path only stops loading and
 * leaves the list as it was.
 */
package com.ralsarex.lejia.weibao;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;

/**
 * 搜到的商品：第一页替换列表，之后的页接在后面；没有结果时显示无数据
 */
class CommoditySearchCallback implements RequestCallback<PageCommodityListVO> {

	private final WBStoreSearchActivity activity;
	/**
	 * Copied into activity.restoreScroll on success, so the list refresh knows whether to return
	 * to the saved position.
	 */
	private final boolean savePosition;

	CommoditySearchCallback(WBStoreSearchActivity activity, boolean savePosition) {
		this.activity = activity;
		this.savePosition = savePosition;
	}

	@Override
	public void onSuccess(Request<PageCommodityListVO> request, Response<PageCommodityListVO> response) {
		PageCommodityListVO page = response.getT();
		if ("0".equals(activity.page)) {
			activity.commodityList.clear();
		}
		if (page != null && page.getContent() != null) {
			activity.commodityList.addAll(page.getContent());
		}
		activity.restoreScroll = savePosition;
		boolean empty = activity.commodityList.isEmpty();
		activity.listLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.updateList(false);
	}

	@Override
	public void onFailure(Request<PageCommodityListVO> request, RequestError error) {
		activity.stopLoading();
	}

	@Override
	public void onParseError(Request<PageCommodityListVO> request) {
		activity.stopLoading();
	}

	@Override
	public void onError(Request<PageCommodityListVO> request, int errorCode) {
		activity.stopLoading();
	}
}
