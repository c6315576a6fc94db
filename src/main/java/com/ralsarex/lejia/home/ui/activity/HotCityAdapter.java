/*
 * Shows each hot city's name in a grid cell, inflating cells with the activity as context.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;

import java.util.List;

/**
 * 热门城市表格
 */
class HotCityAdapter extends BaseAdapter {

	private final CityActivity activity;
	private List<BrandItem> list;

	HotCityAdapter(android.content.Context context, CityActivity activity) {
		this.activity = activity;
	}

	void setData(List<BrandItem> list) {
		// This only swaps the list and does not notify, so the grid shows the new data on its next
		// layout or when the caller notifies it.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public BrandItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled cells are reused, and only the name is rebound.
			convertView = LayoutInflater.from(activity).inflate(R.layout.city_hot_gridview_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_hot_city_name)).setText(list.get(position).getName());
		return convertView;
	}
}
