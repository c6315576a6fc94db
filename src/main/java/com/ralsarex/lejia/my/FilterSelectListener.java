/*
 * Handles a choice in the detail filter popup. Position 0 maps to type "1" and every other
 * position maps to "2"; the detail title then shows the chosen text.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 明细筛选：第一项收益明细（类型 1），第二项加油明细（类型 2）；标题换成所选项，从第一页重新加载
 */
class FilterSelectListener implements FilterPopup.OnItemSelectedListener<String> {

	private final MyJiaYouBaoActivity activity;

	FilterSelectListener(MyJiaYouBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.currentType = position == 0 ? "1" : "2";
		activity.titleDetailText.setText(item);
		// The list is cleared before the reload so that no rows of the previous type stay
		// alongside the new type's rows.
		activity.detailList = null;
		activity.loadDetailList(true, false, activity.currentType);
	}
}
