/*
 * Copies the default-car switch state into the bind activity's isDefaultCar field each time the
 * switch changes.
 */
package com.ralsarex.lejia.heixiazi;

import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 设为默认车辆的开关
 */
class DefaultCarSwitchListener implements MySwitchBtn.OnSwitchListener {

	private final BindBoxByQrcodeActivity activity;

	DefaultCarSwitchListener(BindBoxByQrcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		activity.isDefaultCar = isSwitchOn;
	}
}
