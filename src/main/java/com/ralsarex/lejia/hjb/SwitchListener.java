/*
 * Writes each toggle of the cache switch straight into the app-wide cache flag, so the choice
 * applies outside this screen.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 缓存开关：打开后惠家宝页面先显示上次的数据
 */
class SwitchListener implements MySwitchBtn.OnSwitchListener {

	private final MyPaySettingActivity activity;

	SwitchListener(MyPaySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		VehicleApp.getInstance().setCacheEnabled(isSwitchOn);
	}
}
