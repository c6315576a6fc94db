/*
 * Only dismisses the activity's shared location prompt dialog and takes no further action.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

/**
 * 关闭定位提示框
 */
class GpsCancelListener implements View.OnClickListener {

	private final CityActivity activity;

	GpsCancelListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gpsDialog.dismiss();
	}
}
