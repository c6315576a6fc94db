/*
 * Opens DriveMapActivity for the tapped trip, passing the activity's car id and the record's start
 * and stop times.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;

/**
 * 点一条行程：在地图上查看它的轨迹
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {

	private final DriveRecordActivity activity;

	RecordItemClickListener(DriveRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.records directly, so that list must line up with the rows
		// shown. The index is saved as selectedIndex before the map opens.
		DrivingReportVOBean record = activity.records.get(position);
		activity.selectedIndex = position;
		Intent intent = new Intent(activity, DriveMapActivity.class);
		intent.putExtra("carId", activity.carId);
		intent.putExtra("startTime", record.getStartTime());
		intent.putExtra("stopTime", record.getStopTime());
		activity.launch(intent);
	}
}
