/*
 * Shows the "guess you like" list when the page has items and hides its title when it has none.
 */
package com.ralsarex.lejia.lejiaquan;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;

import java.util.ArrayList;

/**
 * 取到“猜你喜欢”：有商品时列出，没有时隐藏这一栏的标题
 */
class GuessYouLikeCallback implements RequestCallback<PageCommodityListVO> {

	private final LejiaquanDetailActivity activity;

	GuessYouLikeCallback(LejiaquanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PageCommodityListVO> request, Response<PageCommodityListVO> response) {
		// Stored before checking, so a null result clears the activity's earlier page.
		activity.commodityPage = response.getT();
		// A null page, null content or empty content all hide the section title.
		if (activity.commodityPage == null || activity.commodityPage.getContent() == null
				|| activity.commodityPage.getContent().isEmpty()) {
			activity.likeTitleView.setVisibility(View.GONE);
			return;
		}
		activity.likeTitleView.setVisibility(View.VISIBLE);
		// Copied into a new list before setupLikeList reads likeList.
		activity.likeList = new ArrayList<CommodityListVO>(activity.commodityPage.getContent());
		activity.setupLikeList();
	}

	/**
	 * Failures, parse errors and error codes change nothing, so the title keeps its previous
	 * visibility.
	 */
	@Override
	public void onFailure(Request<PageCommodityListVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<PageCommodityListVO> request) {
	}

	@Override
	public void onError(Request<PageCommodityListVO> request, int errorCode) {
	}
}
