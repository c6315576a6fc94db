/*
 * Applies a chosen special-service filter to the oil station list: stores the item, shows its key
 * on the filter view, unchecks that view, and triggers a refresh from the first page.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.my.model.KeyValueBean;
import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了特色服务：记下所选项并显示，从第一页重新加载加油站
 */
class FeatureSelectListener implements FilterPopup.OnItemSelectedListener<KeyValueBean> {

	private final OilStationListFragment fragment;

	FeatureSelectListener(OilStationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position, KeyValueBean item) {
		fragment.selectedFeature = item;
		fragment.featureView.setText(item.getKey());
		// Unchecking shows the filter toggle as closed after the choice.
		fragment.featureView.setChecked(false);
		// Reset to -1 before setRefreshing so the refresh starts again from the first page with
		// the new filter.
		fragment.pageIndex = -1;
		fragment.listView.setRefreshing();
	}
}
