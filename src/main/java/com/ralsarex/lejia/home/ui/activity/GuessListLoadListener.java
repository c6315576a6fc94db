/*
 * Fills the recommendation container with one view per commodity, each built by the fragment, and
 * then reveals the section title.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.CommodityListVO;

import java.util.List;

/**
 * “猜你喜欢”商品取到后逐项加入列表
 */
class GuessListLoadListener implements RequestListener<List<CommodityListVO>> {

	private final HomeFragment4 fragment;
	private final View view;

	GuessListLoadListener(HomeFragment4 fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onSuccess(Request<List<CommodityListVO>> request, Response<List<CommodityListVO>> response) {
		List<CommodityListVO> list = response.getT();
		if (list == null || list.isEmpty() || fragment.getActivity() == null) {
			// A null or empty list, or a detached fragment, leaves the section as it was, so the
			// title stays hidden if it was never shown.
			return;
		}
		LinearLayout guessLayout = (LinearLayout) view.findViewById(R.id.ll_guess);
		// The container is cleared first so a repeat load replaces items rather than duplicating
		// them.
		guessLayout.removeAllViews();
		for (CommodityListVO commodity : list) {
			guessLayout.addView(fragment.createGuessItemView(commodity));
		}
		view.findViewById(R.id.ll_guess_title).setVisibility(View.VISIBLE);
	}
}
