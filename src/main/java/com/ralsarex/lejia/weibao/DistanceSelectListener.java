/*
 * Handles the first filter of WBStoreSearchActivity. In category 0 the item value is stored as a
 * radius, otherwise as brandIds. The popup is then closed, the label updated and the search
 * restarted.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

import org.apache.http.message.BasicNameValuePair;

/**
 * 第一个筛选：洗车按距离（值为半径），维保与美容按品牌（值为品牌id）；从第一页重新搜索
 */
class DistanceSelectListener implements FilterPopup.OnItemSelectedListener<BasicNameValuePair> {

	private final WBStoreSearchActivity activity;

	DistanceSelectListener(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, BasicNameValuePair item) {
		activity.activeFilter = 0;
		activity.filterLayout1.removeAllViews();
		activity.distanceText.setText(item.getName());
		if (activity.categoryIndex == 0) {
			activity.radius = item.getValue();
		} else {
			activity.brandIds = item.getValue();
		}
		// Page must become "0" before requestData, so that CommoditySearchCallback replaces the
		// list instead of appending to it.
		activity.page = "0";
		activity.requestData(activity.isShopMode, false, true);
	}
}
