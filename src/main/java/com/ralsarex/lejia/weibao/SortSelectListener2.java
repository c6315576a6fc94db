/*
 * Maps the chosen sort position to a sort string in XicheListActivity, clears the open filter
 * container and reloads the commodities from the start.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了排序（价格、评分、销量）：按此顺序列出洗车团购
 */
class SortSelectListener2 implements FilterPopup.OnItemSelectedListener<String> {

	private static final String[] SORT = { "price,asc", "score,desc", "saleAmount,desc" };

	private final XicheListActivity activity;

	SortSelectListener2(XicheListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedFilter = 0;
		activity.filterContainer3.removeAllViews();
		activity.sortText.setText(item);
		// Positions past the end fall back to the last entry. For example, position 5 gives
		// "saleAmount,desc".
		activity.sort = SORT[Math.min(position, SORT.length - 1)];
		activity.loadCommodities(true, true);
	}
}
