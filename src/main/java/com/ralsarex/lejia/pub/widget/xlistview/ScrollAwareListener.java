/*
 * Extends the standard scroll listener with onXScrolling, which receives the scrolling view.
 */
package com.ralsarex.lejia.pub.widget.xlistview;

import android.view.View;
import android.widget.AbsListView;

/**
 * 滚动监听，头部或尾部回弹滚动时也会收到 onXScrolling
 */
public interface ScrollAwareListener extends AbsListView.OnScrollListener {

	void onXScrolling(View view);
}
