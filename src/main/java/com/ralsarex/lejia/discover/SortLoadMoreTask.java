/*
 * Runnable for load-more on the sort list. Only the catalog type is paged; any other type just
 * stops the loading indicator.
 */
package com.ralsarex.lejia.discover;

/**
 * 加载下一页栏目文章，加载后回到原来的位置
 */
class SortLoadMoreTask implements Runnable {

	private final DiscorSortListActivity activity;

	SortLoadMoreTask(DiscorSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.catalogType != CatalogDialog.TYPE_CATALOG) {
			activity.stopLoading();
			return;
		}
		// page is kept as a string, so "2" becomes "3" here.
		activity.page = String.valueOf(Integer.parseInt(activity.page) + 1);
		activity.restorePosition = true;
		activity.loadArticles(false, false);
	}
}
