/*
 * Raises WBStoreListActivity's page by one (for example "3" to "4"), sets needRestoreScroll, and
 * calls loadShops with launchFlag and both other flags false.
 */
package com.ralsarex.lejia.weibao;

/**
 * 加载下一页门店，加载后回到原来的位置
 */
class LoadMoreTask2 implements Runnable {

	private final WBStoreListActivity activity;

	LoadMoreTask2(WBStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		activity.needRestoreScroll = true;
		activity.loadShops(activity.launchFlag, false, false);
	}
}
