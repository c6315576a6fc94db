/*
 * Paged adapter for the rescue-binding car picker. Each page is a horizontal row of three equal
 * slots holding the cars at indices position*3 to position*3+2. Tapping a car writes its id and
 * plate into the activity and redraws, which moves the selection highlight.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;

/**
 * 绑定救援的选车：每页三辆车，点选一辆作为要绑定的车
 */
class CarFlowAdapter extends BaseAdapter {

	private final MyJiuyuanServiceActivity activity;
	private final Context context;
	/**
	 * Null until setData is called, and the count stays 0 while it is null.
	 */
	private ArrayList<CarContentBean> cars;

	CarFlowAdapter(MyJiuyuanServiceActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void setData(ArrayList<CarContentBean> cars) {
		this.cars = cars;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The page count comes from the activity's carPages, which must match ceil(cars.size()/3);
		// otherwise pages are missing or show only empty slots.
		return cars == null ? 0 : activity.carPages;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.HORIZONTAL);
		// Example: with 7 cars, page 2 covers indices 6 to 8; index 6 is shown and 7 and 8 become
		// invisible slots.
		for (int i = position * 3; i < position * 3 + 3; i++) {
			View item = LayoutInflater.from(context).inflate(R.layout.my_jiuyuan_car_item, page, false);
			// A width of zero with weight 1 splits the row into equal thirds.
			item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			if (i < cars.size()) {
				final CarContentBean car = cars.get(i);
				TextView plate = (TextView) item.findViewById(R.id.tv_car_plate);
				plate.setText(car.getAutoTag());
				// Only the car whose id equals the activity's carId is highlighted; a car with a
				// null id never is.
				plate.setSelected(car.getAutomobileId() != null && car.getAutomobileId().equals(activity.carId));
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.carId = car.getAutomobileId();
						activity.selectedCarPlate = car.getAutoTag();
						activity.selectCarText.setText(car.getAutoTag());
						// Redraws every page so the old selection loses its highlight.
						notifyDataSetChanged();
					}
				});
			} else {
				// INVISIBLE keeps the empty slot's share of the width, so a partly filled last
				// page keeps the same cell sizes.
				item.setVisibility(View.INVISIBLE);
			}
			page.addView(item);
		}
		return page;
	}
}
