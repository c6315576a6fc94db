/*
 * Opens LejiaquanDetailActivity for the one commodity bound at construction, passing its id under
 * "commodityId".
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Intent;
import android.view.View;

import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;

/**
 * 点击“猜你喜欢”商品打开商品详情
 */
class ItemClickListener implements View.OnClickListener {

	private final GuessYouLikeLayout layout;
	private final CommodityListVO commodity;

	ItemClickListener(GuessYouLikeLayout layout, CommodityListVO commodity) {
		this.layout = layout;
		this.commodity = commodity;
	}

	@Override
	public void onClick(View v) {
		// The context comes from the layout at click time rather than being stored in this
		// listener.
		Intent intent = new Intent(layout.getContext(), LejiaquanDetailActivity.class);
		intent.putExtra("commodityId", commodity.getCommodityId());
		layout.getContext().startActivity(intent);
	}
}
