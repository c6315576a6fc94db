/*
 * Applies a category chosen in the filter popup on the goods list screen, then starts a
 * pull-to-refresh reload.
 */
package com.ralsarex.lejia.lejiaquan;

import com.ralsarex.lejia.pub.widget.FilterPopup;

import org.apache.http.message.BasicNameValuePair;

/**
 * 选了分类：标签显示所选项，按它从第一页重新加载
 */
class TypeFilterListener implements FilterPopup.OnItemSelectedListener<BasicNameValuePair> {

	private final LejiaquanListActivity activity;

	TypeFilterListener(LejiaquanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, BasicNameValuePair item) {
		// The pair's name is shown on the tab, and its value becomes the catalog code.
		activity.typeRadio.setText(item.getName());
		// Stored before setRefreshing so that the reload it starts sees the new code.
		activity.catalogCode = item.getValue();
		activity.middleArrow.setChecked(false);
		activity.listView.setRefreshing();
	}
}
