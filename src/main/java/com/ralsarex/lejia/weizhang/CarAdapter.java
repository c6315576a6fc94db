/*
 * Car list adapter: each row is a TextView showing the car's plate tag. The row whose position
 * equals selectedPosition is marked selected so its state drawable can highlight it.
 */
package com.ralsarex.lejia.weizhang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;

/**
 * 违章查询页顶部的车辆横向列表：车牌号，选中的车高亮
 */
class CarAdapter extends BaseAdapter {

	private final Context context;
	private final WZDetailActivity activity;
	private ArrayList<CarContentBean> cars;
	/**
	 * -1 means no car is selected, so no row matches.
	 */
	private int selectedPosition = -1;

	CarAdapter(Context context, WZDetailActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void setCars(ArrayList<CarContentBean> cars) {
		this.cars = cars;
		// Keeps the caller's list itself, not a copy, and redraws at once.
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cars == null ? 0 : cars.size();
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wz_car_item, parent, false);
		}
		// The item layout's root must be a TextView, or this cast fails.
		TextView plate = (TextView) convertView;
		plate.setText(cars.get(position).getAutoTag());
		plate.setSelected(position == selectedPosition);
		return convertView;
	}
}
