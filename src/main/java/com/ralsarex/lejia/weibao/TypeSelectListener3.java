/*
 * Maps the chosen shop-type position to a type code on WBNewListActivity and reloads shops.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了门店类型：4S店、综合店或全部门店，从第一页重新查询
 */
class TypeSelectListener3 implements FilterPopup.OnItemSelectedListener<String> {

	/** 4S店、综合店、全部门店对应的门店类型 */
	private static final String[] SHOP_TYPE = { "0", "1", "" };

	private final WBNewListActivity activity;

	TypeSelectListener3(WBNewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedTab = 0;
		activity.filterContainer2.removeAllViews();
		activity.typeText.setText(item);
		// Position 2 gives the empty string, and positions past the end fall back to it too.
		activity.shopType = SHOP_TYPE[Math.min(position, SHOP_TYPE.length - 1)];
		activity.loadShops(true, true);
	}
}
