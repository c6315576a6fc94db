/*
 * Watches touches on the search box and always returns false, so normal editing and focus still
 * happen.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点到搜索框右侧的清除图标时清空输入；点搜索框时有历史则显示历史搜索
 */
class NewSearchTouchListener implements View.OnTouchListener {

	private final NewSearchActivity activity;

	NewSearchTouchListener(NewSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Drawable icon = activity.searchText.getCompoundDrawables()[2];
		// A finger-up counts as a hit on the clear icon when x lies past width minus right padding
		// minus icon width. For example, 600 minus 20 minus 48 gives 532.
		if (icon != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() > v.getWidth() - v.getPaddingRight() - icon.getBounds().width()) {
			activity.searchText.setText("");
		}
		// Any finger-up reopens non-empty history, including right after a clear.
		if (event.getAction() == MotionEvent.ACTION_UP && !activity.historyList.isEmpty()) {
			activity.hitLayout.setVisibility(View.VISIBLE);
		}
		return false;
	}
}
