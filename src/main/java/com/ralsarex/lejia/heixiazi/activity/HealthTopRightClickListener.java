/*
 * Top-right button of HealthRecordsActivity: opens HealthEidtActivity for the current car.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.view.View;

/**
 * 右上角按钮：为当前车辆添加一条健康档案
 */
class HealthTopRightClickListener implements View.OnClickListener {

	private final HealthRecordsActivity activity;

	HealthTopRightClickListener(HealthRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HealthEidtActivity.class);
		// The key is "carId", in this case; it must match what the edit screen reads.
		intent.putExtra("carId", activity.carId);
		activity.launch(intent);
	}
}
