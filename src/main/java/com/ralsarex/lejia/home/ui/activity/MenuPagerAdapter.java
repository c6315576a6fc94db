/*
 * Works in one of two modes. Fragment mode uses the fragment list and the base class. View mode,
 * entered by setList, builds each page as a LinearLayout of that pager's item views. Every
 * override checks menuPagers to pick the mode.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页菜单页、服务页的分页适配器：每页一个 Fragment；
 * 用 setList 设了菜单页（MenuPager）时，每页是一行菜单项
 */
class MenuPagerAdapter extends FragmentStatePagerAdapter {

	private final Fragment host;
	private final List<Fragment> fragments;
	private Context context;
	private ArrayList<MenuPager> menuPagers;

	MenuPagerAdapter(Fragment host, FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.host = host;
		this.fragments = fragments;
	}

	/**
	 * Starts with an empty fragment list and no host, and keeps the activity as the context that
	 * view mode needs for page layouts. The count is 0 until setList is called.
	 */
	MenuPagerAdapter(FragmentActivity activity) {
		this(null, activity.getSupportFragmentManager(), new ArrayList<Fragment>());
		this.context = activity;
	}

	void setList(ArrayList<MenuPager> menuPagers) {
		this.menuPagers = menuPagers;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// Once menuPagers is set, the count follows it and the fragment list is ignored.
		return menuPagers != null ? menuPagers.size() : fragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (menuPagers == null) {
			return super.instantiateItem(container, position);
		}
		LinearLayout page = new LinearLayout(context);
		for (View item : menuPagers.get(position).getViewList()) {
			// 菜单项重新显示时先从上次的页上取下
			if (item.getParent() != null) {
				((ViewGroup) item.getParent()).removeView(item);
			}
			page.addView(item);
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (menuPagers == null) {
			super.destroyItem(container, position, object);
		} else {
			container.removeView((View) object);
		}
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The base version treats the object as a Fragment, so view pages skip it; destroyItem
		// branches for the same reason.
		if (menuPagers == null) {
			super.setPrimaryItem(container, position, object);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// In view mode the page object is the view itself, so identity is the test.
		return menuPagers == null ? super.isViewFromObject(view, object) : view == object;
	}
}
