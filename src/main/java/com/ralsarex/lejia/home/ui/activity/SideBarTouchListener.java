/*
 * Jumps CityActivity's city list to the first city of the touched letter. It does nothing before
 * cityAdapter exists or when the letter has no section, which returns -1.
 */
package com.ralsarex.lejia.home.ui.activity;

import com.ralsarex.huijia.ui.widget.SideBar;

/**
 * 触摸右侧字母条时列表跳到该字母的第一个城市
 */
class SideBarTouchListener implements SideBar.OnLetterChangedListener {

	private final CityActivity activity;

	SideBarTouchListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		if (activity.cityAdapter == null) {
			return;
		}
		int position = activity.cityAdapter.getPositionForSection(s);
		if (position != -1) {
			// Headers are added because the adapter position excludes them: position 5 with one
			// header selects list row 6.
			activity.cityListView.setSelection(position + activity.cityListView.getHeaderViewsCount());
		}
	}
}
