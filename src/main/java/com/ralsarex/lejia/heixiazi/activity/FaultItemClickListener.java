/*
 * Opens CarCheckFaultListActivity for the fault category that was tapped on
 * CarCheckResultActivity.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.heixiazi.CarFaultTypeVO;

/**
 * 点一个故障类别：打开该类别的故障详情
 */
class FaultItemClickListener implements AdapterView.OnItemClickListener {

	private final CarCheckResultActivity activity;

	FaultItemClickListener(CarCheckResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores taps before the categories have loaded or at a position past the list, such as a
		// header or footer.
		if (activity.faultTypes == null || position >= activity.faultTypes.size()) {
			return;
		}
		CarFaultTypeVO type = activity.faultTypes.get(position);
		Intent intent = new Intent(activity, CarCheckFaultListActivity.class);
		// The extra keys "typeCode" and "carid" must match what the opened screen reads; note the
		// lower-case "carid".
		intent.putExtra("typeCode", type.getTypeCode());
		intent.putExtra("carid", activity.carId);
		activity.launch(intent);
	}
}
