/*
 * Applies one page of shop search results to NewSearchActivity, whose page field holds the
 * requested page as a string counting from 0. On success it rebuilds or extends shopList, sets
 * pageCount, rebinds or refreshes the adapter, toggles the footer and shows the empty view if the
 * list is empty. On error or failure it stops loading, and for a load-more it steps page back by
 * one.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;

/**
 * 商家搜索结果：第一页替换列表，之后的页追加
 */
class ShopSearchCallback implements RequestListener<PageShopListVO> {

	private final NewSearchActivity activity;

	ShopSearchCallback(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PageShopListVO> request, Response<PageShopListVO> response) {
		activity.stopLoading();
		activity.loadingMore = false;
		activity.hitLayout.setVisibility(View.GONE);
		PageShopListVO result = response.getT();
		int current = Integer.parseInt(activity.page);
		boolean firstPage = current == 0;
		if (firstPage) {
			activity.shopList.clear();
		}
		// A null result or null rows adds nothing, so on page 0 the empty view shows.
		if (result != null && result.getRows() != null) {
			activity.shopList.addAll(result.getRows());
		}
		// 不是最后一页时还有下一页
		activity.pageCount = (result == null || result.isLastPage()) ? current + 1 : current + 2;
		activity.shopAdapter.setData(activity.shopList);
		if (firstPage) {
			activity.listView.setAdapter(activity.shopAdapter);
		} else {
			activity.shopAdapter.notifyDataSetChanged();
		}
		// At page 0 with a result that is not the last page, pageCount is 2 and the footer shows,
		// since 1 < 2. A last page or a null result gives 1 and hides the footer.
		activity.listView.setFooterVisible(current + 1 < activity.pageCount);
		if (activity.shopList.isEmpty()) {
			activity.showEmptyView();
		}
	}

	@Override
	public void onError(Request<PageShopListVO> request, RequestError error) {
		onFailed();
	}

	@Override
	public void onFailure(Request<PageShopListVO> request, int type) {
		onFailed();
	}

	/**
	 * 加载更多失败时页码退回
	 */
	private void onFailed() {
		activity.stopLoading();
		if (activity.loadingMore) {
			activity.page = String.valueOf(Integer.parseInt(activity.page) - 1);
			activity.loadingMore = false;
		}
	}
}
