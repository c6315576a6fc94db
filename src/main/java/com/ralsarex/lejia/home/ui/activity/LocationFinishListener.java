/*
 * Serves either the home fragment or the city page, whichever constructor was used. The other
 * reference stays null, so only that branch runs.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 定位到城市后更新页面：首页显示城市名（去掉“市”），选择城市页显示定位城市
 */
class LocationFinishListener implements VehicleActivity.OnLocationFinishListener {

	private HomeFragment4 fragment;
	private CityActivity cityActivity;

	LocationFinishListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	LocationFinishListener(CityActivity cityActivity) {
		this.cityActivity = cityActivity;
	}

	@Override
	public void onLocationFinish(String vehicleCity, String vehicleAreaCode) {
		if (TextUtils.isEmpty(vehicleCity)) {
			return;
		}
		if (fragment != null && fragment.getActivity() != null) {
			// Every "市" is removed, so "杭州市" shows as "杭州".
			fragment.cityLabel.setText(vehicleCity.replace("市", ""));
			fragment.hasLoadedCity = true;
		}
		if (cityActivity != null) {
			// locatedCity is the value that LocationClickListener later passes to chooseCity.
			cityActivity.locatedCity = vehicleCity;
			cityActivity.cityNameText.setText(vehicleCity);
			cityActivity.initLayout.setVisibility(View.VISIBLE);
			cityActivity.locationFailedLayout.setVisibility(View.GONE);
		}
	}
}
