/*
 * Replaces the fragment's menu list with the basic-service menus returned by the server and
 * rebuilds the pager from that list.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;

import java.util.List;

/**
 * 基础服务菜单取到后换掉缓存或默认的菜单
 */
class TopMenuCallback implements RequestListener<List<MenuVo>> {

	private final HomeFragment3 fragment;

	TopMenuCallback(HomeFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<List<MenuVo>> request, Response<List<MenuVo>> response) {
		List<MenuVo> menus = response.getT();
		// A null or empty result leaves the cached or default menu in place, and nothing is
		// touched once the fragment has no activity.
		if (menus != null && !menus.isEmpty() && fragment.getActivity() != null) {
			fragment.vp.setVisibility(View.VISIBLE);
			// The list is cleared and refilled in place rather than reassigned, so anything
			// holding mMenuVos sees the new menus before initViewPager runs.
			fragment.mMenuVos.clear();
			fragment.mMenuVos.addAll(menus);
			fragment.initViewPager();
		}
	}
}
