/*
 * Raises WBNewListActivity's page by one (for example "5" to "6"), sets restorePosition, then
 * calls loadShops with both flags false.
 */
package com.ralsarex.lejia.weibao;

/**
 * 加载下一页门店，加载后回到原来的位置
 */
class LoadMoreTask4 implements Runnable {

	private final WBNewListActivity activity;

	LoadMoreTask4(WBNewListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		activity.restorePosition = true;
		activity.loadShops(false, false);
	}
}
