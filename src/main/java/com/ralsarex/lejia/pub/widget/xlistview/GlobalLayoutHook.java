/*
 * On the first global layout, stores the header content's height in the list's refreshHeight, then
 * unregisters itself so later layouts leave the value alone.
 */
package com.ralsarex.lejia.pub.widget.xlistview;

import android.view.ViewTreeObserver;

/**
 * 头部布局完成后记下触发刷新所需的高度（头部内容的高度），只执行一次
 */
class GlobalLayoutHook implements ViewTreeObserver.OnGlobalLayoutListener {

	private final XListView listView;

	GlobalLayoutHook(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.refreshHeight = listView.headerContent.getHeight();
		listView.headerContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
