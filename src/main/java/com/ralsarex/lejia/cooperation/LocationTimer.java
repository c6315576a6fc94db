/*
 * Acts as a location timeout: when the countdown ends it queries gas stations with the first-page
 * flags instead of waiting any longer.
 */
package com.ralsarex.lejia.cooperation;

import android.os.CountDownTimer;

/**
 * 定位超时：不再等待定位，按已知位置查询加油站
 */
class LocationTimer extends CountDownTimer {

	private final ZhongShiyouListActivity activity;

	LocationTimer(ZhongShiyouListActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	/**
	 * Ticks are ignored; only the end of the countdown matters.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.requestPoiList(true, true);
	}
}
