/*
 * Runnable for pull-to-refresh: the catalog type reloads its articles with the first argument
 * true, and any other type rereads the collected articles.
 */
package com.ralsarex.lejia.discover;

/**
 * 下拉刷新：栏目文章从第一页重新加载，收藏文章重新读取
 */
class SortRefreshTask implements Runnable {

	private final DiscorSortListActivity activity;

	SortRefreshTask(DiscorSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.catalogType == CatalogDialog.TYPE_CATALOG) {
			activity.loadArticles(true, false);
		} else {
			activity.loadCollectedArticles();
		}
	}
}
