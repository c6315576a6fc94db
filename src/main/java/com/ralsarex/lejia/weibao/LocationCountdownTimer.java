/*
 * Countdown for WBNewListActivity: ticks do nothing, and onFinish calls loadShops(true, false), as
 * RefreshTask4 does. A timer cancelled before the end never reaches onFinish.
 */
package com.ralsarex.lejia.weibao;

import android.os.CountDownTimer;

/**
 * 定位超时：不再等待定位，按已知位置查询门店
 */
class LocationCountdownTimer extends CountDownTimer {

	private final WBNewListActivity activity;

	LocationCountdownTimer(WBNewListActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.loadShops(true, false);
	}
}
