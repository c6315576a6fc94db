/*
 * Countdown for XicheListActivity: ticks are ignored and onFinish calls loadShops(true, false),
 * the same call as LoadingCancelListener. A timeout and a cancelled dialog therefore lead to one
 * query path.
 */
package com.ralsarex.lejia.weibao;

import android.os.CountDownTimer;

/**
 * 定位超时：不再等待定位，按已知位置查询洗车门店
 */
class LocationTimer extends CountDownTimer {

	private final XicheListActivity activity;

	LocationTimer(XicheListActivity activity, long millisInFuture, long countDownInterval) {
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
