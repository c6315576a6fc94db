/*
 * Turns a tap on a city row into a choice. chooseCity is the shared exit that the hot-city and
 * located-city taps also use: it stores the name and area code in the app object, returns the name
 * as the result and closes the page.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.VehicleApp;

/**
 * 点选城市列表中的城市：记下城市并带回上一页
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

	private final CityActivity activity;

	CityItemClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through the parent so header rows are counted; anything that is not a
		// BrandItem is ignored.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof BrandItem) {
			chooseCity(activity, ((BrandItem) item).getName(), ((BrandItem) item).getGovernmentCode());
		}
	}

	/**
	 * 选中城市：保存城市名与行政区划码，以 RESULT_OK 返回 "cityName"
	 */
	static void chooseCity(CityActivity activity, String cityName, String governmentCode) {
		if (TextUtils.isEmpty(cityName)) {
			// An empty name leaves the page open and stores nothing.
			return;
		}
		VehicleApp.getInstance().setCityName(cityName);
		// An empty code keeps the area code stored earlier.
		if (!TextUtils.isEmpty(governmentCode)) {
			VehicleApp.getInstance().setVehicleAreaCode(governmentCode);
		}
		Intent data = new Intent();
		data.putExtra("cityName", cityName);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
