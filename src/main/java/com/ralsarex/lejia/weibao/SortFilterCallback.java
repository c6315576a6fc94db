/*
 * Applies a chosen sort to WBStoreListActivity. It resets selectedFilter, clears the hot filter
 * container, shows the item's text and stores the position as the sort code before reloading.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了排序：0距离，1好评，2销量，从第一页重新查询
 */
class SortFilterCallback implements FilterPopup.OnItemSelectedListener<String> {

	private final WBStoreListActivity activity;

	SortFilterCallback(WBStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedFilter = 0;
		activity.hotContainer.removeAllViews();
		activity.hotRadio.setText(item);
		// The position itself becomes the code, e.g. position 2 gives "2".
		activity.sortOrder = String.valueOf(position);
		activity.reload();
	}
}
