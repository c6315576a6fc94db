/*
 * Keeps removed pager views per view type, keyed by position, so obtain can hand back the view for
 * the same position or, failing that, another view of the same type. setViewTypeCount must run
 * first, and every viewType passed later must be below that count.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.util.SparseArray;
import android.view.View;

/**
 * 翻页View回收器：按view type保存移出的View，同一type、同一位置的页面再出现时取回重用
 */
class ViewRecycler
{
	/**
	 * 每种view type一份：位置 -> 回收的View
	 */
	private SparseArray<View>[] scrapViews;

	@SuppressWarnings("unchecked")
	void setViewTypeCount(int viewTypeCount)
	{
		scrapViews = new SparseArray[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++)
		{
			scrapViews[i] = new SparseArray<View>();
		}
	}

	void recycle(View view, int position, int viewType)
	{
		// A second view for the same type and position replaces the first.
		scrapViews[viewType].put(position, view);
	}

	/**
	 * 取回该位置回收的View，没有时取同type的任一个，都没有时为null
	 */
	View obtain(int position, int viewType)
	{
		SparseArray<View> scrap = scrapViews[viewType];
		if (scrap.size() == 0)
		{
			return null;
		}
		int index = scrap.indexOfKey(position);
		if (index < 0)
		{
			// SparseArray keeps its keys sorted, so the fallback is the view stored under the
			// highest position.
			index = scrap.size() - 1;
		}
		View view = scrap.valueAt(index);
		// The view is removed so it is never handed out twice.
		scrap.removeAt(index);
		return view;
	}

	void clear()
	{
		for (SparseArray<View> scrap : scrapViews)
		{
			scrap.clear();
		}
	}
}
