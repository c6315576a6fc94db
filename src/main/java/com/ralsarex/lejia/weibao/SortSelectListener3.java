/*
 * Converts the chosen sort position into a sort type for WBNewListActivity. It then clears the
 * open filter container and reloads the shops.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了排序：离我最近、销量最高或评分最高，从第一页重新查询
 */
class SortSelectListener3 implements FilterPopup.OnItemSelectedListener<String> {

	/** 距离、销量、评分对应的排序方式 */
	private static final String[] SORT = { "0", "2", "1" };

	private final WBNewListActivity activity;

	SortSelectListener3(WBNewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedTab = 0;
		activity.filterContainer3.removeAllViews();
		activity.sortText.setText(item);
		// The order of the codes differs from the positions: 1 gives "2" and 2 gives "1".
		// Positions past the end fall back to "1".
		activity.sortType = SORT[Math.min(position, SORT.length - 1)];
		activity.loadShops(true, true);
	}
}
