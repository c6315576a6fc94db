/*
 * Opens the shop detail screen for a tapped row of WBNewListActivity. Before leaving, it stores
 * the list's first visible position and that row's pixel offset in the activity and raises
 * restorePosition, so the activity can return to the same spot.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;

/**
 * 点一家门店：记下列表位置，打开门店详情
 */
class ShopItemClickListener2 implements AdapterView.OnItemClickListener {

	private final WBNewListActivity activity;

	ShopItemClickListener2(WBNewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - activity.listView.getHeaderViewsCount();
		if (index < 0 || index >= activity.shopList.size()) {
			return;
		}
		ShopListVO shop = activity.shopList.get(index);
		// getChildAt(0) is the first visible child, not item 0. Its top is negative when the row
		// is partly scrolled off, e.g. -40 for a row 40 px above the edge. With no children the
		// offset falls back to 0.
		activity.savedPosition = activity.listView.getFirstVisiblePosition();
		View first = activity.listView.getChildAt(0);
		activity.savedOffset = first == null ? 0 : first.getTop();
		activity.restorePosition = true;
		Intent intent = new Intent(activity, WBStoreDetailActivity.class);
		intent.putExtra("shopId", shop.getShopId());
		intent.putExtra("categoryCode", activity.categoryCode);
		activity.startActivityForResult(intent, 0);
	}
}
