/*
 * Pager adapter over a fixed list of prebuilt views. Each page adds the view itself to the pager
 * and removes it when the pager destroys that page.
 */
package com.ralsarex.lejia.pub.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 每页一个现成的 View（引导页、备注图片的大图）
 */
public class ViewListPagerAdapter extends PagerAdapter {

	private final List<View> views;

	public ViewListPagerAdapter(List<View> views) {
		this.views = views == null ? new ArrayList<View>() : views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// A View can have only one parent, so a view must not already sit in another layout when
		// its page is created.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
