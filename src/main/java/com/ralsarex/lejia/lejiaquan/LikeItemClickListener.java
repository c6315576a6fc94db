/*
 * Opens the recommended goods the user tapped. It reads the item from the activity's likeList at
 * the tapped position and passes that goods' commodity id to showLocation.
 */
package com.ralsarex.lejia.lejiaquan;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点“猜你喜欢”的一项：查出该商品并打开它的详情
 */
class LikeItemClickListener implements AdapterView.OnItemClickListener {

	private final LejiaquanDetailActivity activity;

	LikeItemClickListener(LejiaquanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps past the end of likeList, or taps before it is set, are ignored.
		if (activity.likeList == null || position >= activity.likeList.size()) {
			return;
		}
		activity.showLocation(activity.likeList.get(position).getCommodityId());
	}
}
