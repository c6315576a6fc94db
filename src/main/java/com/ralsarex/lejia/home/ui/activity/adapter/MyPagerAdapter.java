/*
 * Serves a fixed list of prebuilt views to a ViewPager: a page's view is added when the page is
 * instantiated and removed when it is destroyed. The views list must be assigned before the pager
 * asks for the count. No page state is kept: saveState returns null and restoreState does nothing.
 */
package com.ralsarex.lejia.home.ui.activity.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * viewpaper adapter
 */
public class MyPagerAdapter extends PagerAdapter {
	public List<View> views;

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}
	
	
}
