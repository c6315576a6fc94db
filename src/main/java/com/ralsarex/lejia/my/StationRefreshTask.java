/*
 * Runnable that does nothing once the activity is finishing. With no aMapLocation it shows
 * locationText. With a location but stationsLoaded still false, it starts a refresh of
 * stationList.
 */
package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 打开加油卡页面 5 秒后：还没有定位到时提示正在定位，已定位但还没有加油站时刷新附近加油站
 */
class StationRefreshTask implements Runnable {

	private final MyRefuelCardActivity activity;

	StationRefreshTask(MyRefuelCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		if (activity.aMapLocation == null) {
			activity.locationText.setVisibility(View.VISIBLE);
		} else if (!activity.stationsLoaded) {
			activity.stationList.setRefreshing();
		}
	}
}
