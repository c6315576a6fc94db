/*
 * Called once when the list nears its end, with the counts described.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

/**
 * 列表滑到底部时请求加载下一页
 */
public interface OnLoadMoreListener {

    void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
