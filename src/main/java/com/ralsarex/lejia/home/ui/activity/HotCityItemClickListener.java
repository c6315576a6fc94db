/*
 * Picks a hot city through the shared chooseCity path.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点选热门城市
 */
class HotCityItemClickListener implements AdapterView.OnItemClickListener {

	private final CityActivity activity;

	HotCityItemClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This indexes activity.hotCities directly, so that must be the same list, in the same
		// order, as the one given to the grid adapter.
		BrandItem item = activity.hotCities.get(position);
		CityItemClickListener.chooseCity(activity, item.getName(), item.getGovernmentCode());
	}
}
