/*
 * Handles the second filter in WBStoreSearchActivity. It stores the pair's value as carModel when
 * categoryIndex is 0 and as shopType otherwise. It then searches again from page "0".
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

import org.apache.http.message.BasicNameValuePair;

/**
 * 第二个筛选：洗车按车型，维保与美容按门店类型；从第一页重新搜索
 */
class TypeSelectListener implements FilterPopup.OnItemSelectedListener<BasicNameValuePair> {

	private final WBStoreSearchActivity activity;

	TypeSelectListener(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, BasicNameValuePair item) {
		activity.activeFilter = 0;
		activity.filterLayout2.removeAllViews();
		activity.typeText.setText(item.getName());
		// Only one of the two fields changes per pick; the other keeps its earlier value.
		if (activity.categoryIndex == 0) {
			activity.carModel = item.getValue();
		} else {
			activity.shopType = item.getValue();
		}
		activity.page = "0";
		activity.requestData(activity.isShopMode, false, true);
	}
}
