/*
 * Applies a stream type chosen in the popup: the activity's type and the title change, and the
 * list is told to refresh.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.lejia.hjb.widget.HjbOptionPopup;

/**
 * 选了流水类型：换标题，从第一页重新加载
 */
class FilterItemListener implements HjbOptionPopup.OnPopupSelectedListener<String> {

	private final HjbAccountStreamActivity activity;

	FilterItemListener(HjbAccountStreamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int option, int position, String object, String text) {
		// Equal option and position are treated as no change, so no reload starts.
		if (option == position) {
			return;
		}
		activity.type = object;
		activity.titleView.setText(text);
		activity.listView.setRefreshing();
	}
}
