/*
 * Handles the confirm button of the bind-rescue dialog: it closes the dialog, then loads the
 * oil-card amount for the car chosen in the car picker.
 */
package com.ralsarex.lejia.my;

import android.content.DialogInterface;

/**
 * 确认把救援服务绑定到选中的车
 */
class BindConfirmCallback implements DialogInterface.OnClickListener {

	private final MyJiuyuanServiceActivity activity;

	BindConfirmCallback(MyJiuyuanServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// carId is the value set by tapping a car in CarFlowAdapter.
		activity.loadOilCardAmount(activity.carId);
	}
}
