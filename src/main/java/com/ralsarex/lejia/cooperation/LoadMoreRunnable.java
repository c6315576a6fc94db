/*
 * Loads the next page of gas stations and asks the list to restore its scroll position afterwards.
 */
package com.ralsarex.lejia.cooperation;

/**
 * 加载下一页加油站，加载后回到原来的位置
 */
class LoadMoreRunnable implements Runnable {

	private final ZhongShiyouListActivity activity;

	LoadMoreRunnable(ZhongShiyouListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The page number is kept as a string; "1" becomes "2". It must hold an integer, or
		// parseInt throws.
		activity.pageNum = String.valueOf(Integer.parseInt(activity.pageNum) + 1);
		activity.restoreScroll = true;
		activity.requestPoiList(false, false);
	}
}
