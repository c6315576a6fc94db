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
	/**
	 * Must be set before the adapter is attached, since getCount reads it.
	 */
	public List<View> views;

	@Override
	public void destroyItem(View container, int position, Object arg2) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// The page object is the View itself, which isViewFromObject compares by reference.
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No paging state is saved or restored.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
	
	
}
