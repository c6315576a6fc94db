/*
 * Forwards each change of the floating-ball switch to the settings page, which sends the request
 * to turn it on or off.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 悬浮球开关：按新状态请求打开或关闭
 */
class BuoySwitchListener implements MySwitchBtn.OnSwitchListener {

	private final MySettingActivity activity;

	BuoySwitchListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitched(boolean isSwitchOn) {
		activity.setBuoyEnabled(isSwitchOn);
	}
}
