/*
 * Supplies the hot-city grid cells, one text cell per City name, from a list set through
 * setCities. Cells are recycled through a holder stored as the view's tag, and getCity lets a
 * click handler map a grid position back to its City.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.City;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends BaseAdapter {

	private Context context;

	private List<City> cities;

	public HotCityAdapter(Context context) {
		this.context = context;
		this.cities = new ArrayList<>();
	}

	/**
	 * Keeps the list reference it is given rather than a copy; a null list makes getCount return
	 * 0.
	 */
	public void setCities(ArrayList<City> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	public City getCity(int position) {
		return cities == null ? null : cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		HotCityViewHolder holder;
		// A new cell is inflated only when no view is offered; its TextView is found once and kept
		// in the tag for later reuse.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.city_hot_gridview_item, parent, false);
			holder = new HotCityViewHolder();
			holder.nameView = (TextView) view
					.findViewById(R.id.tv_hot_city_name);
			view.setTag(holder);
		} else {
			holder = (HotCityViewHolder) view.getTag();
		}
		holder.nameView.setText(cities.get(position).getName());
		return view;
	}

	public static class HotCityViewHolder {
		TextView nameView;
	}
}
