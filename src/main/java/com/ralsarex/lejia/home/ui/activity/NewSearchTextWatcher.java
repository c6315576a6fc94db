/*
 * Keeps the search box's right-hand drawable in step with its text after every change. An empty
 * box also reopens the history panel, but only when historyList has entries.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 有输入时搜索框右侧显示清除图标；清空后有历史时显示历史搜索
 */
class NewSearchTextWatcher implements TextWatcher {

	private final NewSearchActivity activity;

	NewSearchTextWatcher(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			// setCompoundDrawables needs bounds set first or the icon has no size.
			// NewSearchTouchListener reads these bounds for its tap area.
			activity.cancelIcon.setBounds(0, 0, activity.cancelIcon.getIntrinsicWidth(),
					activity.cancelIcon.getIntrinsicHeight());
			activity.searchText.setCompoundDrawables(null, null, activity.cancelIcon, null);
		} else {
			activity.searchText.setCompoundDrawables(null, null, null, null);
			if (!activity.historyList.isEmpty()) {
				activity.hitLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
