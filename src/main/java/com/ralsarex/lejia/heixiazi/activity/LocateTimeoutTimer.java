/*
 * Countdown that gives up waiting for a location and loads shops with the position already known.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.CountDownTimer;

/**
 * 定位超时：不再等待定位，按已知位置查询维保店
 */
class LocateTimeoutTimer extends CountDownTimer {

	private final FreeCheckActivity activity;

	LocateTimeoutTimer(FreeCheckActivity activity, long millisInFuture, long countDownInterval) {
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
		// The reload uses whatever position the activity holds now.
		activity.reloadShops();
	}
}
