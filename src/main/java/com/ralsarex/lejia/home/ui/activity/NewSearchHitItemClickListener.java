/*
 * Reads historyList directly by position, so the rows must stay in historyList order. The marker
 * string is replaced before the text is set, and the selection puts the cursor after the last
 * character.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点选历史搜索：还原逗号后填入搜索框，光标移到最后
 */
class NewSearchHitItemClickListener implements AdapterView.OnItemClickListener {

	private final NewSearchActivity activity;

	NewSearchHitItemClickListener(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String item = activity.historyList.get(position).replace("#0xff0a0b0c@", ",");
		activity.searchText.setText(item);
		activity.searchText.setSelection(activity.searchText.getText().length());
	}
}
