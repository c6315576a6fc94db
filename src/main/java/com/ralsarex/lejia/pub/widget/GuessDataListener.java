/*
 * On a successful request, rebuilds the layout's listWrapper with one item view per commodity from
 * createItemView. The whole layout is hidden when the list is null or empty and shown otherwise.
 */
package com.ralsarex.lejia.pub.widget;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.CommodityListVO;

import java.util.List;

/**
 * “猜你喜欢”商品取到后逐项加入列表；没有商品时隐藏
 */
class GuessDataListener implements RequestListener<List<CommodityListVO>> {

	private final GuessYouLikeLayout layout;

	GuessDataListener(GuessYouLikeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onSuccess(Request<List<CommodityListVO>> request, Response<List<CommodityListVO>> response) {
		List<CommodityListVO> list = response.getT();
		// Old rows are removed first, so a repeated response replaces the list instead of adding
		// to it.
		layout.listWrapper.removeAllViews();
		if (list == null || list.isEmpty()) {
			layout.setVisibility(View.GONE);
			return;
		}
		layout.setVisibility(View.VISIBLE);
		for (CommodityListVO commodity : list) {
			layout.listWrapper.addView(layout.createItemView(commodity));
		}
	}
}
