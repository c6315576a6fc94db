/*
 * Holds the commodity bound to one recommended item view. A tap builds an intent to the commodity
 * detail page with its id under "commodityId" and passes it to the fragment's launch method.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Intent;
import android.view.View;

import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;

/**
 * 点击“猜你喜欢”商品打开商品详情
 */
class GuessItemClickListener implements View.OnClickListener {

	private final HomeFragment4 fragment;
	private final CommodityListVO commodity;

	GuessItemClickListener(HomeFragment4 fragment, CommodityListVO commodity) {
		this.fragment = fragment;
		this.commodity = commodity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), LejiaquanDetailActivity.class);
		intent.putExtra("commodityId", commodity.getCommodityId());
		fragment.launch(intent);
	}
}
