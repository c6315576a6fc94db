/*
 * Runs after each edit of the search box. Non-empty text shows cancelDrawable on the right; empty
 * text removes all compound drawables and shows hitLayout again.
 */
package com.ralsarex.lejia.weibao;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 有输入时搜索框右侧显示清除图标；清空后显示历史搜索
 */
class SearchTextWatcher implements TextWatcher {

	private final WBStoreSearchActivity activity;

	SearchTextWatcher(WBStoreSearchActivity activity) {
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
			if (activity.cancelDrawable != null) {
				// Drawables passed to setCompoundDrawables need bounds, or they draw at zero size;
				// here the icon's intrinsic size is used.
				activity.cancelDrawable.setBounds(0, 0, activity.cancelDrawable.getIntrinsicWidth(),
						activity.cancelDrawable.getIntrinsicHeight());
				activity.searchEdit.setCompoundDrawables(null, null, activity.cancelDrawable, null);
			}
		} else {
			activity.searchEdit.setCompoundDrawables(null, null, null, null);
			activity.hitLayout.setVisibility(View.VISIBLE);
		}
	}
}
