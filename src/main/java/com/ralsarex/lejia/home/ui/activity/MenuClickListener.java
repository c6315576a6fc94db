/*
 * Binds one MenuVo to a view and forwards a tap on it to the top fragment's handleMenuClick.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

import com.ralsarex.lejia.bean.home.responsebean.MenuVo;

/**
 * 点击顶部菜单项
 */
class MenuClickListener implements View.OnClickListener {

	private final ViewPagerFragmentTop fragment;
	private final MenuVo menu;

	MenuClickListener(ViewPagerFragmentTop fragment, MenuVo menu) {
		this.fragment = fragment;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		fragment.handleMenuClick(menu);
	}
}
