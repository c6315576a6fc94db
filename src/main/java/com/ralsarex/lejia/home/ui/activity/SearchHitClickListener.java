/*
 * Removes the "history" key from the "hint" preferences and blanks every historyItems slot instead
 * of shrinking the array. SearchHitAdapter skips empty slots, so the refresh shows an empty list.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.view.View;

/**
 * 清除历史搜索
 */
class SearchHitClickListener implements View.OnClickListener {

	private final SearchActivity activity;

	SearchHitClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getSharedPreferences("hint", Context.MODE_PRIVATE).edit().remove("history").commit();
		for (int i = 0; i < activity.historyItems.length; i++) {
			activity.historyItems[i] = "";
		}
		activity.hitAdapter.notifyDataSetChanged();
	}
}
