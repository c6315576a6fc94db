/*
 * When an oil type is picked from the filter popup, stores it on the fragment, shows its key on
 * the type view, unchecks that view and starts a reload.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.my.model.KeyValueBean;
import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了油品：记下所选项并显示，从第一页重新加载加油站
 */
class TypeSelectListener implements FilterPopup.OnItemSelectedListener<KeyValueBean> {

	private final OilStationListFragment fragment;

	TypeSelectListener(OilStationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position, KeyValueBean item) {
		fragment.selectedType = item;
		fragment.typeView.setText(item.getKey());
		fragment.typeView.setChecked(false);
		// -1 marks that loading restarts from the first page. setRefreshing then starts that load.
		fragment.pageIndex = -1;
		fragment.listView.setRefreshing();
	}
}
