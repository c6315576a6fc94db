/*
 * Looks up the tapped menu in the activity's list and launches it according to its type.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.pub.utils.ActionLauncher;

/**
 * 点击子菜单：native 打开本地页面，html5 打开网页；补位格不响应
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {

	private final MyCarServiceActivity activity;

	MenuItemClickListener(MyCarServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// activity.menuList must be the same list, in the same order, as the grid adapter's data.
		MenuVo menu = activity.menuList.get(position);
		if (TextUtils.isEmpty(menu.getMenuName())) {
			return;
		}
		// Type strings are matched exactly; any other type, or null, does nothing.
		if ("native".equals(menu.getMenuType())) {
			ActionLauncher.launchNative(activity, menu.getClassName(), menu.getMethodName(), "shang");
		} else if ("html5".equals(menu.getMenuType())) {
			ActionLauncher.launchWebPage(activity, menu.getMenuName(), menu.getMenuUrl());
		}
	}
}
