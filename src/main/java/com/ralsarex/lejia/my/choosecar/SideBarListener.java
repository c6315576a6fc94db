/*
 * Scrolls MycarBrandActivity's brand list to the first row for the letter touched on the side bar.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.huijia.ui.widget.SideBar;

/**
 * 触摸右侧字母条：列表滚到该字母的第一个品牌
 */
class SideBarListener implements SideBar.OnLetterChangedListener {

	private final MycarBrandActivity activity;

	SideBarListener(MycarBrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// There is no adapter until the first brand load succeeds.
		if (activity.brandAdapter == null) {
			return;
		}
		int position = activity.brandAdapter.getPositionForSection(s);
		// -1 means no brand under that letter, so the list stays where it is.
		if (position != -1) {
			activity.brandList.setSelection(position);
		}
	}
}
