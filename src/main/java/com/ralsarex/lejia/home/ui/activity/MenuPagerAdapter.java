package com.ralsarex.lejia.home.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 首页菜单页、服务页的分页适配器
 */
class MenuPagerAdapter extends FragmentStatePagerAdapter {

	private final Fragment host;
	private final List<Fragment> fragments;

	MenuPagerAdapter(Fragment host, FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.host = host;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
