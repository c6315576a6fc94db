/*
 * Applies the chosen sort option to FreeCheckActivity and reloads the shop list.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了排序：0距离，1好评，2销量，从第一页重新查询
 */
class SortFilterListener implements FilterPopup.OnItemSelectedListener<String> {

	private final FreeCheckActivity activity;

	SortFilterListener(FreeCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedFilter = 0;
		activity.layout3.removeAllViews();
		activity.hotRadio.setText(item);
		// The list position itself becomes the sort code, so position 2 sends "2".
		activity.sortType = String.valueOf(position);
		activity.reloadShops();
	}
}
