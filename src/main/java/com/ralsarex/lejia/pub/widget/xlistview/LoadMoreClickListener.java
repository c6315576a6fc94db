/*
 * Click handler that asks the XListView to start loading more items.
 */
package com.ralsarex.lejia.pub.widget.xlistview;

import android.view.View;

/**
 * 点击尾部加载更多
 */
class LoadMoreClickListener implements View.OnClickListener {

	private final XListView listView;

	LoadMoreClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
