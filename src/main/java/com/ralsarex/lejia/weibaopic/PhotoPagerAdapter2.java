package com.ralsarex.lejia.weibaopic;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 备注图片的大图：每页一张
 */
class PhotoPagerAdapter2 extends PagerAdapter {

	private final PhotoActivity activity;
	private final ArrayList<View> views;

	PhotoPagerAdapter2(PhotoActivity activity, ArrayList<View> views) {
		this.activity = activity;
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
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
