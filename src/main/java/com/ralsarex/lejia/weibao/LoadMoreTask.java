/*
 * Moves WBStoreCommentActivity to the next page (for example "0" to "1"), sets restorePosition and
 * calls loadEvaluates. If the load fails, EvaluatesCallback rolls the page back.
 */
package com.ralsarex.lejia.weibao;

/**
 * 加载下一页评价，加载后回到原来的位置
 */
class LoadMoreTask implements Runnable {

	private final WBStoreCommentActivity activity;

	LoadMoreTask(WBStoreCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		activity.restorePosition = true;
		activity.loadEvaluates(false, false);
	}
}
