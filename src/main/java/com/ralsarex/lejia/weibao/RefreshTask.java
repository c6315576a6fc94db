/*
 * Calls loadEvaluates(true, false). Unlike LoadMoreTask, it neither changes page nor sets
 * restorePosition.
 */
package com.ralsarex.lejia.weibao;

/**
 * 下拉刷新：从第一页重新加载评价
 */
class RefreshTask implements Runnable {

	private final WBStoreCommentActivity activity;

	RefreshTask(WBStoreCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadEvaluates(true, false);
	}
}
