/*
 * Handles one page of commodity search results. page is a decimal string starting at "0", and
 * these callbacks keep page, loadingMore and pageCount consistent for the next load-more.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;

import java.util.ArrayList;

/**
 * 商品搜索结果：第一页替换列表，之后的页追加；满 15 条时还有下一页
 */
class CommoditySearchCallback implements RequestListener<PageCommodityListVO> {

	private final NewSearchActivity activity;

	CommoditySearchCallback(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PageCommodityListVO> request, Response<PageCommodityListVO> response) {
		activity.stopLoading();
		activity.loadingMore = false;
		activity.hitLayout.setVisibility(View.GONE);
		PageCommodityListVO result = response.getT();
		int current = Integer.parseInt(activity.page);
		boolean firstPage = current == 0;
		if (firstPage) {
			activity.commodityList.clear();
		}
		int size = 0;
		if (result != null && result.getContent() != null) {
			size = result.getContent().size();
			activity.commodityList.addAll(result.getContent());
		}
		// pageCount is one past the last known page. Page "0" with 15 items gives 2, so the footer
		// stays; with 14 items it gives 1 and the footer hides.
		activity.pageCount = size >= 15 ? current + 2 : current + 1;
		// commodityList must be an ArrayList at runtime, or this cast throws.
		activity.commodityAdapter.setList((ArrayList<CommodityListVO>) activity.commodityList);
		if (firstPage) {
			// Setting a new adapter on page 0 puts the list back at the top; later pages only
			// notify, which keeps the scroll position.
			activity.listView.setAdapter(activity.commodityAdapter);
		} else {
			activity.commodityAdapter.notifyDataSetChanged();
		}
		activity.listView.setFooterVisible(current + 1 < activity.pageCount);
		if (activity.commodityList.isEmpty()) {
			activity.showEmptyView();
		}
	}

	@Override
	public void onError(Request<PageCommodityListVO> request, RequestError error) {
		onFailed();
	}

	@Override
	public void onFailure(Request<PageCommodityListVO> request, int type) {
		onFailed();
	}

	/**
	 * 加载更多失败时页码退回
	 */
	private void onFailed() {
		activity.stopLoading();
		if (activity.loadingMore) {
			// Undoes the increment made for load-more, for example "3" back to "2", so the same
			// page is requested again. A failed first load leaves page unchanged.
			activity.page = String.valueOf(Integer.parseInt(activity.page) - 1);
			activity.loadingMore = false;
		}
	}
}
