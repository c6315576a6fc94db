/*
 * Applies one page of search results to WBStoreSearchActivity. Unlike the other shop callbacks, it
 * recognises the first page by the activity's page field being "0", not by a flag of its own.
 * savePosition is handed to the activity as restoreScroll before updateList runs. Every failure
 * only calls stopLoading, leaving the list and layouts untouched.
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
 * 搜到的门店：第一页替换列表，之后的页接在后面；没有结果时显示无数据
 */
class ShopSearchCallback implements RequestCallback<PageShopListVO> {

	private final WBStoreSearchActivity activity;
	private final boolean savePosition;

	ShopSearchCallback(WBStoreSearchActivity activity, boolean savePosition) {
		this.activity = activity;
		this.savePosition = savePosition;
	}

	@Override
	public void onSuccess(Request<PageShopListVO> request, Response<PageShopListVO> response) {
		PageShopListVO page = response.getT();
		List<ShopListVO> rows = page == null ? null : (page.getRows() != null ? page.getRows() : page.getContent());
		// page is a string, and only the exact value "0" clears the list. That is why the filter
		// listeners set it to "0" before requesting.
		if ("0".equals(activity.page)) {
			activity.shopList.clear();
		}
		if (rows != null) {
			activity.shopList.addAll(rows);
		}
		// Set before updateList, so that call sees the flag for this result.
		activity.restoreScroll = savePosition;
		boolean empty = activity.shopList.isEmpty();
		activity.listLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.updateList(true);
	}

	@Override
	public void onFailure(Request<PageShopListVO> request, RequestError error) {
		activity.stopLoading();
	}

	@Override
	public void onParseError(Request<PageShopListVO> request) {
		activity.stopLoading();
	}

	@Override
	public void onError(Request<PageShopListVO> request, int errorCode) {
		activity.stopLoading();
	}
}
