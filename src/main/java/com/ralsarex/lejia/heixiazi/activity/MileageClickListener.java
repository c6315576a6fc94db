/*
 * On click, opens DriveMapActivity for the trip in the activity's current report, passing the car
 * id and the start and stop times as extras.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点里程：在地图上查看这次行程的轨迹
 */
class MileageClickListener implements View.OnClickListener {

	private final DriveScoreActivity activity;

	MileageClickListener(DriveScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, DriveMapActivity.class);
		// activity.report must be non-null when the click arrives.
		intent.putExtra("carId", activity.report.getCarId());
		intent.putExtra("startTime", activity.report.getStartTime());
		intent.putExtra("stopTime", activity.report.getStopTime());
		activity.launch(intent);
	}
}
