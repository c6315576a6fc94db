/*
 * Runnable for pull-to-refresh on the cheats list; unlike the load-more task it leaves
 * restorePosition as it is before reloading.
 */
package com.ralsarex.lejia.discover;

/**
 * 下拉刷新：重新加载避坑指南
 */
class CheatsRefreshTask implements Runnable {

	private final DiscorCheatsListActivity activity;

	CheatsRefreshTask(DiscorCheatsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadData(false);
	}
}
