/*
 * Clears search history in every place it is kept. It removes the "history" key from the "hint"
 * preferences with a synchronous commit, empties historyList, hands the empty list to hitAdapter
 * and hides the history panel.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.view.View;

/**
 * 清除历史搜索并收起历史列表
 */
class NewSearchHitClickListener implements View.OnClickListener {

	private final NewSearchActivity activity;

	NewSearchHitClickListener(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getSharedPreferences("hint", Context.MODE_PRIVATE).edit().remove("history").commit();
		activity.historyList.clear();
		activity.hitAdapter.setData(activity.historyList);
		activity.hitLayout.setVisibility(View.GONE);
	}
}
