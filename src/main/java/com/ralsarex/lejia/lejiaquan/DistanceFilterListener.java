/*
 * Applies a chosen distance filter to the list and starts a refresh.
 */
package com.ralsarex.lejia.lejiaquan;

import com.ralsarex.lejia.pub.widget.FilterPopup;

import org.apache.http.message.BasicNameValuePair;

/**
 * 选了距离：标签显示所选项，按它从第一页重新加载
 */
class DistanceFilterListener implements FilterPopup.OnItemSelectedListener<BasicNameValuePair> {

	private final LejiaquanListActivity activity;

	DistanceFilterListener(LejiaquanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, BasicNameValuePair item) {
		activity.distanceRadio.setText(item.getName());
		// The pair's value becomes the radius used by the list request.
		activity.radius = item.getValue();
		activity.leftArrow.setChecked(false);
		// setRefreshing starts the pull-to-refresh load with the new radius.
		activity.listView.setRefreshing();
	}
}
