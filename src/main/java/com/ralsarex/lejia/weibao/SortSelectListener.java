/*
 * Applies a sort picked from a name/value list in WBStoreSearchActivity. The pair's name is shown
 * as the sort label, and its value becomes sortOrder.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

import org.apache.http.message.BasicNameValuePair;

/**
 * 排序筛选：从第一页按所选顺序重新搜索
 */
class SortSelectListener implements FilterPopup.OnItemSelectedListener<BasicNameValuePair> {

	private final WBStoreSearchActivity activity;

	SortSelectListener(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, BasicNameValuePair item) {
		activity.activeFilter = 0;
		activity.filterLayout3.removeAllViews();
		activity.sortText.setText(item.getName());
		activity.sortOrder = item.getValue();
		// Resetting page to "0" makes ShopSearchCallback clear the list when the results arrive.
		activity.page = "0";
		activity.requestData(activity.isShopMode, false, true);
	}
}
