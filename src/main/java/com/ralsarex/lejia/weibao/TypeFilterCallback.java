/*
 * Turns the chosen type position into a category code string on WBStoreListActivity and reloads.
 * StoreItemClickListener also sends this same field to shop detail.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了服务类别：按所选类别从第一页重新查询
 */
class TypeFilterCallback implements FilterPopup.OnItemSelectedListener<String> {

	/** 全部、维保、洗车、美容对应的类别编码 */
	private static final String[] CATEGORY = { "repair,clean,beauty,maintain", "repair,maintain", "clean", "beauty" };

	private final WBStoreListActivity activity;

	TypeFilterCallback(WBStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedFilter = 0;
		activity.typeContainer.removeAllViews();
		activity.typeRadio.setText(item);
		// Positions beyond the four entries fall back to the last one, "beauty". Position 0 joins
		// all the codes with commas.
		activity.categoryCode = CATEGORY[Math.min(position, CATEGORY.length - 1)];
		activity.reload();
	}
}
