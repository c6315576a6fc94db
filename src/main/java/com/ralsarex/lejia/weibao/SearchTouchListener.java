/*
 * Clears the search box when a touch is released over the right compound drawable, which is the
 * clear icon SearchTextWatcher installs.
 */
package com.ralsarex.lejia.weibao;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点到搜索框右侧的清除图标时清空输入
 */
class SearchTouchListener implements View.OnTouchListener {

	private final WBStoreSearchActivity activity;

	SearchTouchListener(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Drawable icon = activity.searchEdit.getCompoundDrawables()[2];
		// The hit area is one icon width left of the right padding. For example, a view width of
		// 600, padding of 20 and an icon of 40 make any x above 540 clear the text.
		if (icon != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() > v.getWidth() - v.getPaddingRight() - icon.getBounds().width()) {
			activity.searchEdit.setText("");
		}
		return false;
	}
}
