/*
 * Opens WBStoreDetailActivity with the "shopId" of the shop at WBMapActivity's selectedIndex.
 * selectedIndex must point into shopList when the click happens, or get throws.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.view.View;

/**
 * 点信息窗或其中的门店图片：打开该门店的详情
 */
class MarkerLayoutClickListener implements View.OnClickListener {

	private final WBMapActivity activity;

	MarkerLayoutClickListener(WBMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WBStoreDetailActivity.class);
		intent.putExtra("shopId", activity.shopList.get(activity.selectedIndex).getShopId());
		activity.launch(intent);
	}
}
