/*
 * Drives the rescue page's car banner, where each page holds three radio buttons bound to
 * consecutive cars. The selected car's id lives on the activity as automobileId; checking a button
 * writes that id and redraws every page, so exactly the matching button stays checked and
 * underlined. The page count comes from activity.pageCount, so it must agree with the car list
 * passed to setCars.
 */
package com.ralsarex.lejia.jiuyuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;

/**
 * 救援页的选车横幅：每页三辆车，选中的车作为救援车辆
 */
class CarBannerAdapter extends BaseAdapter {

	private final Context context;
	private final JiuYuanActivity activity;
	/**
	 * Stays null until setCars is called, and the banner shows no pages until then.
	 */
	private ArrayList<CarContentBean> cars;

	CarBannerAdapter(Context context, JiuYuanActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void setCars(ArrayList<CarContentBean> cars) {
		this.cars = cars;
	}

	@Override
	public int getCount() {
		// The count is pages, not cars: it is taken from activity.pageCount once a list is set.
		return cars == null ? 0 : activity.pageCount;
	}

	@Override
	public Object getItem(int position) {
		// Items are page numbers only; getView reads the cars directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ad_item_rbtn, parent, false);
		}
		RadioButton[] buttons = { (RadioButton) ViewHolder.get(convertView, R.id.rb_car1),
				(RadioButton) ViewHolder.get(convertView, R.id.rb_car2),
				(RadioButton) ViewHolder.get(convertView, R.id.rb_car3) };
		View[] lines = { ViewHolder.get(convertView, R.id.v_redline1), ViewHolder.get(convertView, R.id.v_redline2),
				ViewHolder.get(convertView, R.id.v_redline3) };
		for (int i = 0; i < 3; i++) {
			// Page p holds cars 3p to 3p+2; with 7 cars, page 2 shows car 6 in slot 0 and hides
			// slots 1 and 2.
			int index = position * 3 + i;
			RadioButton button = buttons[i];
			// The old listener is cleared before setChecked, so rebinding a recycled page does not
			// fire the listener of the car it showed before.
			button.setOnCheckedChangeListener(null);
			if (index < cars.size()) {
				final CarContentBean car = cars.get(index);
				button.setVisibility(View.VISIBLE);
				button.setText(car.getCarSeries());
				// A car with a null id is never shown as checked.
				boolean checked = car.getAutomobileId() != null && car.getAutomobileId().equals(activity.automobileId);
				button.setChecked(checked);
				lines[i].setVisibility(checked ? View.VISIBLE : View.GONE);
				button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							activity.automobileId = car.getAutomobileId();
							// Redrawing all pages unchecks the previously chosen car and moves the
							// red line to the new one.
							notifyDataSetChanged();
						}
					}
				});
			} else {
				// INVISIBLE rather than GONE keeps the remaining buttons in their three fixed
				// positions.
				button.setVisibility(View.INVISIBLE);
				lines[i].setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
