/*
 * Adapter for the activation menu. Each row shows a menu's name, subtitle and icon and gets its
 * own click handler. A click opens the activity named by the menu's class name when one is
 * present; otherwise it opens the menu's web address in the in-app web page. A menu with neither
 * does nothing.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 激活绑定菜单：图标、名称、说明；点击打开菜单指定的页面或网页
 */
class MyActivateAdapter extends BaseAdapter {

	private final MyActivateActivity activity;
	private final Context context;
	/**
	 * The list starts empty so getCount returns 0 until setItems runs.
	 */
	private ArrayList<MenuVo> items = new ArrayList<MenuVo>();

	MyActivateAdapter(MyActivateActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void setItems(ArrayList<MenuVo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their views. The texts, the image and the click listener are all set
		// again below, so each row shows its current menu.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_activate_menu_item, parent, false);
		}
		// final so that the click handler below can capture this row's menu.
		final MenuVo menu = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(menu.getMenuName());
		((TextView) convertView.findViewById(R.id.tv_menu_subtitle)).setText(menu.getSubtitle());
		ImageLoader2.getInstance().displayImage(menu.getPictureLocation(),
				(ImageView) convertView.findViewById(R.id.iv_menu_icon));
		// A new listener on each bind replaces the one left on a recycled view, so a click never
		// opens a previous row's menu.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When a menu has both a class name and a URL, the class name wins.
				if (!TextUtils.isEmpty(menu.getClassName())) {
					Intent intent = new Intent();
					// setClassName with the activity as context resolves the class within this
					// app's own package.
					intent.setClassName(activity, menu.getClassName());
					activity.launch(intent);
				} else if (!TextUtils.isEmpty(menu.getMenuUrl())) {
					// Uses the same "title" and "url" extras as the coupon help page.
					Intent intent = new Intent(activity, MessageWebActivity.class);
					intent.putExtra("title", menu.getMenuName());
					intent.putExtra("url", menu.getMenuUrl());
					activity.launch(intent);
				}
			}
		});
		return convertView;
	}
}
