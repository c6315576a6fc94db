/*
 * Countdown for WBStoreListActivity that ignores ticks and calls reload when it finishes, the same
 * call used by RefreshTask2 and DistanceFilterCallback. A cancelled timer never reaches onFinish.
 */
package com.ralsarex.lejia.weibao;

import android.os.CountDownTimer;

/**
 * 定位超时：不再等待定位，按已知位置查询门店
 */
class LoadingTimer extends CountDownTimer {

	private final WBStoreListActivity activity;

	LoadingTimer(WBStoreListActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.reload();
	}
}
