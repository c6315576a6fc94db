/*
 * Handles a row tap in XicheListActivity, whose single ListView shows either shops or commodities.
 * It first unwraps the adapter to see which one is bound, then turns the tapped position into a
 * data index. A commodity row requests its detail through CommodityDetailRequest. A shop row
 * starts the shop detail screen for a result.
 */
package com.ralsarex.lejia.weibao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.ralsarex.lejia.lejiaquan.CommodityDetailRequest;

/**
 * 点一行：门店列表时打开门店详情，团购列表时打开商品详情
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener {

	private final XicheListActivity activity;

	ShopItemClickListener(XicheListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows count toward position, so subtracting them gives the index into the data
		// list. A tap on a header gives a negative index.
		int index = position - activity.shopListView.getHeaderViewsCount();
		Object adapter = parent.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			// Once headers are added, the ListView wraps the adapter it was given, so the identity
			// check below only works against the wrapped one.
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (adapter == activity.commodityAdapter) {
			if (index >= 0 && index < activity.commodityList.size()) {
				new CommodityDetailRequest().requestDetail(activity,
						activity.commodityList.get(index).getCommodityId(), new CommodityDetailCallback(activity));
			}
			return;
		}
		if (index < 0 || index >= activity.shopList.size()) {
			return;
		}
		// Only the shop path raises this flag; the commodity path returns before reaching it.
		activity.restoreScroll = true;
		Intent intent = new Intent(activity, WBStoreDetailActivity.class);
		intent.putExtra("shopId", activity.shopList.get(index).getShopId());
		intent.putExtra("categoryCode", activity.categoryCode);
		activity.startActivityForResult(intent, 0);
	}
}
