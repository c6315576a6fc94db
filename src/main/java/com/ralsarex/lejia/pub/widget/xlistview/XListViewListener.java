/*
 * Callbacks the list fires when a refresh or a load-more is triggered.
 */
package com.ralsarex.lejia.pub.widget.xlistview;

/**
 * 下拉刷新、上拉加载更多的回调
 */
public interface XListViewListener {

	void onRefresh();

	void onLoadMore();
}
