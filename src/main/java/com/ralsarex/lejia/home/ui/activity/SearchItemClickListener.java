/*
 * Opens the detail page for a tapped search result in SearchActivity, and isShopSearch picks the
 * list. A shopList row sends shopId to WBStoreDetailActivity, and a commodityList row sends
 * commodityId to LejiaquanDetailActivity. Both go through activity.launch.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.weibao.WBStoreDetailActivity;

/**
 * 点选搜索结果：商家打开商家详情，商品打开商品详情
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

	private final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 去掉列表头
		int index = position - activity.listView.getHeaderViewsCount();
		// An index outside 0 to size minus 1 opens nothing. With one header, the header row gives
		// -1, and a footer gives an index equal to size.
		if (activity.isShopSearch) {
			if (index >= 0 && index < activity.shopList.size()) {
				Intent intent = new Intent(activity, WBStoreDetailActivity.class);
				intent.putExtra("shopId", activity.shopList.get(index).getShopId());
				activity.launch(intent);
			}
		} else if (index >= 0 && index < activity.commodityList.size()) {
			Intent intent = new Intent(activity, LejiaquanDetailActivity.class);
			intent.putExtra("commodityId", activity.commodityList.get(index).getCommodityId());
			activity.launch(intent);
		}
	}
}
