/*
 * Chooses the located city with the area code the app currently holds. While locatedCity is still
 * null or empty, chooseCity returns without acting.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

import com.ralsarex.lejia.VehicleApp;

/**
 * 点选定位到的城市
 */
class LocationClickListener implements View.OnClickListener {

	private final CityActivity activity;

	LocationClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CityItemClickListener.chooseCity(activity, activity.locatedCity,
				VehicleApp.getInstance().getVehicleAreaCode());
	}
}
