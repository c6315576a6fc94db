/*
 * Raises WBStoreSearchActivity's page (for example "0" to "1") before requestData. Because page is
 * no longer "0", CommoditySearchCallback appends rather than replaces.
 */
package com.ralsarex.lejia.weibao;

/**
 * 加载下一页搜索结果，加载后回到原来的位置
 */
class LoadMoreTask3 implements Runnable {

	private final WBStoreSearchActivity activity;

	LoadMoreTask3(WBStoreSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		activity.requestData(activity.isShopMode, true, false);
	}
}
