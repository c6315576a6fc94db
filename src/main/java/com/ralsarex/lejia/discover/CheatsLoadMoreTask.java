/*
 * Runnable for the pull-up gesture on the cheats list: it flags that the scroll position should be
 * restored, then reloads the whole list.
 */
package com.ralsarex.lejia.discover;

/**
 * 上拉：避坑指南一次全部返回，重新加载后回到原来的位置
 */
class CheatsLoadMoreTask implements Runnable {

	private final DiscorCheatsListActivity activity;

	CheatsLoadMoreTask(DiscorCheatsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.restorePosition = true;
		activity.loadData(false);
	}
}
