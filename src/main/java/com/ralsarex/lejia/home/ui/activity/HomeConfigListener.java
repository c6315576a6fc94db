/*
 * Applies the home menu config and then rebuilds the service pages, whether the request succeeds,
 * errors or fails.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;

import java.util.List;

/**
 * 首页配置：有菜单时换成新的菜单页；无论结果如何都刷新服务页
 */
class HomeConfigListener implements RequestListener<List<MenuVo>> {

	private final HomeFragment4 fragment;

	HomeConfigListener(HomeFragment4 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Request<List<MenuVo>> request, Response<List<MenuVo>> response) {
		List<MenuVo> menus = response.getT();
		// A null or empty menu list keeps the previous menus and visibility; only a non-empty list
		// replaces menuList and rebuilds the top pages.
		if (menus != null && menus.size() > 0 && fragment.getActivity() != null) {
			fragment.menuList.clear();
			fragment.menuList.addAll(menus);
			fragment.refreshTopMenuPages();
			fragment.topMenuPager.setVisibility(View.VISIBLE);
		}
		refreshServices();
	}

	@Override
	public void onError(Request<List<MenuVo>> request, RequestError error) {
		refreshServices();
	}

	@Override
	public void onFailure(Request<List<MenuVo>> request, int type) {
		refreshServices();
	}

	private void refreshServices() {
		if (fragment.getActivity() != null) {
			// serviceList is emptied before the refresh so refreshServicePages starts from an
			// empty list.
			fragment.serviceList.clear();
			fragment.refreshServicePages(true);
		}
	}
}
