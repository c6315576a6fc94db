/*
 * Applies a chosen sort order to the list and starts a refresh.
 */
package com.ralsarex.lejia.lejiaquan;

import com.ralsarex.lejia.pub.widget.FilterPopup;

import org.apache.http.message.BasicNameValuePair;

/**
 * 选了排序：标签显示所选项，按它从第一页重新加载
 */
class HotFilterListener implements FilterPopup.OnItemSelectedListener<BasicNameValuePair> {

	private final LejiaquanListActivity activity;

	HotFilterListener(LejiaquanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, BasicNameValuePair item) {
		activity.hotRadio.setText(item.getName());
		// The pair's value becomes the sort parameter for the list request.
		activity.sort = item.getValue();
		activity.rightArrow.setChecked(false);
		// setRefreshing starts the pull-to-refresh load with the new sort.
		activity.listView.setRefreshing();
	}
}
