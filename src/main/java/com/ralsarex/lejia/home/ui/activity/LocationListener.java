/*
 * Does the same city-label update for the older home fragment. An empty city or a detached
 * fragment is ignored, and every "市" is removed from the name.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.TextUtils;

import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 定位到城市后首页显示城市名（去掉“市”）
 */
class LocationListener implements VehicleActivity.OnLocationFinishListener {

	private final HomeFragment3 fragment;

	LocationListener(HomeFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLocationFinish(String vehicleCity, String vehicleAreaCode) {
		if (!TextUtils.isEmpty(vehicleCity) && fragment.getActivity() != null) {
			fragment.tv_city.setText(vehicleCity.replace("市", ""));
		}
	}
}
