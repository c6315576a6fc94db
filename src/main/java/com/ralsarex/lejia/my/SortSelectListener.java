/*
 * Stores the chosen item as selectedSort, puts its key into sortView and unchecks it. It then
 * resets pageIndex to -1 and calls setRefreshing on listView so the load runs through the list's
 * refresh path.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.my.model.KeyValueBean;
import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了排序方式：记下所选项并显示，从第一页重新加载加油站
 */
class SortSelectListener implements FilterPopup.OnItemSelectedListener<KeyValueBean> {

	private final OilStationListFragment fragment;

	SortSelectListener(OilStationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position, KeyValueBean item) {
		fragment.selectedSort = item;
		fragment.sortView.setText(item.getKey());
		fragment.sortView.setChecked(false);
		fragment.pageIndex = -1;
		fragment.listView.setRefreshing();
	}
}
