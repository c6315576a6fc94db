/*
 * Dismisses the location prompt, then opens the system location source settings; nothing is read
 * back when the user returns.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 打开系统定位设置
 */
class GpsSettingsListener implements View.OnClickListener {

	private final CityActivity activity;

	GpsSettingsListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gpsDialog.dismiss();
		activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
