/*
 * Handles taps on the hot goods list. It maps the tapped position to an entry of the fragment's
 * goodsList and queries that goods' detail, handing the result to a CommodityDetailCallback.
 */
package com.ralsarex.lejia.lejiaquan;

import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.weibao.CommodityDetailCallback;

/**
 * 点热门商品：查出商品后打开商品详情（列表第一行是下拉头，位置减一）
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

	private final LejiaquanFragment fragment;

	ListItemClickListener(LejiaquanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header row, so position 1 maps to goodsList index 0. The header, and
		// any row past the list, fall out of range and are ignored.
		int index = position - 1;
		if (index < 0 || index >= fragment.goodsList.size()) {
			return;
		}
		// The host activity must be a VehicleActivity, or the cast throws.
		new CommodityDetailRequest().queryDetail(fragment.getActivity(), fragment.goodsList.get(index)
				.getCommodityId(), new CommodityDetailCallback((VehicleActivity) fragment.getActivity()));
	}
}
