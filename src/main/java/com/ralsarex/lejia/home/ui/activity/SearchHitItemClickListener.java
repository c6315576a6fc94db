/*
 * Fills the search box from hitAdapter.getItem, which already restores commas and skips empty
 * slots, so position matches the visible row. The cursor then moves to the end.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点选历史搜索：填入搜索框，光标移到最后
 */
class SearchHitItemClickListener implements AdapterView.OnItemClickListener {

	private final SearchActivity activity;

	SearchHitItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.searchText.setText(activity.hitAdapter.getItem(position));
		activity.searchText.setSelection(activity.searchText.getText().length());
	}
}
