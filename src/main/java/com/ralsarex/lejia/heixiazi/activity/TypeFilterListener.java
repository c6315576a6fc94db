/*
 * Maps the chosen service-type option to a list of category codes and reloads the shops.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了服务类别：按所选类别从第一页重新查询
 */
class TypeFilterListener implements FilterPopup.OnItemSelectedListener<String> {

	/** 全部、维保、洗车、美容对应的类别编码 */
	private static final String[] CATEGORY = { "repair,clean,beauty,maintain", "repair,maintain", "clean", "beauty" };

	private final FreeCheckActivity activity;

	TypeFilterListener(FreeCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		// Resets selectedFilter to 0 before reloading, as the sort listener does.
		activity.selectedFilter = 0;
		activity.layout2.removeAllViews();
		activity.typeRadio.setText(item);
		// Positions past the end are clamped to the last entry, so position 5 uses "beauty".
		activity.categoryCode = CATEGORY[Math.min(position, CATEGORY.length - 1)];
		activity.reloadShops();
	}
}
