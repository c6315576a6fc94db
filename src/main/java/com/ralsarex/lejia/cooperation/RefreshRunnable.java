/*
 * Handles pull-to-refresh by querying gas stations again from the first page.
 */
package com.ralsarex.lejia.cooperation;

/**
 * 下拉刷新：从第一页重新查询加油站
 */
class RefreshRunnable implements Runnable {

	private final ZhongShiyouListActivity activity;

	RefreshRunnable(ZhongShiyouListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestPoiList(true, false);
	}
}
