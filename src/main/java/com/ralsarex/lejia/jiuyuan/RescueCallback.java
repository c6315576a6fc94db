/*
 * Handles the confirm button of the contact dialog: after both checks pass it closes the dialog,
 * records the rescue type and submits the order.
 */
package com.ralsarex.lejia.jiuyuan;

import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 确认救援：检查联系电话后按所选的救援方式下救援单
 */
class RescueCallback implements View.OnClickListener {

	private final JiuYuanActivity activity;
	private final String rescueType;

	RescueCallback(JiuYuanActivity activity, String rescueType) {
		this.activity = activity;
		this.rescueType = rescueType;
	}

	@Override
	public void onClick(View v) {
		// The phone is checked before the car; on either failure the dialog stays open so the user
		// can correct it.
		if (!CommonUtils.isMobileNumber(activity.rescueHelper.getContactNumber())) {
			CommonUtils.showToast(activity, R.string.wb_edit_phone_true);
			return;
		}
		if (activity.automobileId == null) {
			CommonUtils.showToast(activity, R.string.choose_car_first);
			return;
		}
		activity.rescueHelper.dismiss();
		// Set before submitRescueOrder is called, so the order is built after the chosen way is
		// stored.
		activity.rescueWay = rescueType;
		activity.submitRescueOrder();
	}
}
