/*
 * Grid adapter over a MenuVo list set by setData. Each cell shows a label, a subtitle and an icon
 * chosen from the item's picture location.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.List;

/**
 * 子菜单表格：图标、名称、副标题；名称为空的补位格不显示内容
 */
class MenuAdapter extends BaseAdapter {

	private final Context context;
	private List<MenuVo> data;

	MenuAdapter(Context context, MyCarServiceActivity activity) {
		this.context = context;
	}

	void setData(List<MenuVo> data) {
		// setData does not notify, so callers must refresh the grid themselves after setting data.
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public MenuVo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.home_menu_item, parent, false);
		}
		ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
		TextView labelView = (TextView) convertView.findViewById(R.id.tv_label);
		TextView subLabelView = (TextView) convertView.findViewById(R.id.tv_sub_label);
		MenuVo menu = data.get(position);
		labelView.setText(menu.getMenuName());
		subLabelView.setText(menu.getSubtitle());
		if (TextUtils.isEmpty(menu.getMenuName())) {
			// INVISIBLE rather than GONE keeps the icon's space, so a filler cell's layout keeps
			// its shape.
			iconView.setVisibility(View.INVISIBLE);
		} else {
			// The icon is reset to VISIBLE because a recycled cell may have been a filler before.
			iconView.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(menu.getPictureLocation())) {
				// With no picture location the cell gets the default icon; otherwise the loader
				// gets the URL together with the default icon.
				iconView.setImageResource(R.drawable.icon_menu_xiche);
			} else {
				ImageLoader2.getInstance().displayImage(menu.getPictureLocation(), iconView, R.drawable.icon_menu_xiche);
			}
		}
		return convertView;
	}
}
