/*
 * Stores a car model chosen in XicheListActivity and decides what to load. Position 0 reloads
 * shops, and any other position reloads commodities for that model.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.lejia.pub.widget.FilterPopup;

/**
 * 选了车型：全部时列出门店，选定车型时列出适合该车型的洗车团购
 */
class TypeSelectListener2 implements FilterPopup.OnItemSelectedListener<String> {

	/** 全部、小型车、SUV、其他车型 */
	private static final String[] CAR_MODEL = { "", "small", "suv", "other" };

	private final XicheListActivity activity;

	TypeSelectListener2(XicheListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String item) {
		activity.selectedFilter = 0;
		activity.filterContainer2.removeAllViews();
		activity.typeText.setText(item);
		// Positions past the end fall back to "other". The branch below tests position, not the
		// model, so a clamped position still loads commodities.
		activity.carModel = CAR_MODEL[Math.min(position, CAR_MODEL.length - 1)];
		if (position == 0) {
			activity.loadShops(true, true);
		} else {
			activity.loadCommodities(true, true);
		}
	}
}
