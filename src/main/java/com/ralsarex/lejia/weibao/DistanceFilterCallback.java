/*
 * Applies a distance choice on WBStoreListActivity: it closes the open filter, shows the chosen
 * label, maps the item position to a radius and reloads.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了距离：按所选范围从第一页重新查询
 */
class DistanceFilterCallback implements FilterPopup.OnItemSelectedListener<String> {

	/** 附近、5公里、10公里、15公里对应的搜索半径，米 */
	private static final String[] RADIUS = { "100000000", "5000", "10000", "15000" };

	private final WBStoreListActivity activity;

	DistanceFilterCallback(WBStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedFilter = 0;
		activity.distanceContainer.removeAllViews();
		activity.distanceRadio.setText(item);
		// Positions past the table reuse the last radius; for example, position 5 gives index 3,
		// which is 15000.
		activity.radius = RADIUS[Math.min(position, RADIUS.length - 1)];
		activity.reload();
	}
}
