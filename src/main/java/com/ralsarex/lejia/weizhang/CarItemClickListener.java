/*
 * Car tap handler: marks the tapped car as selected in the adapter and shows its photo, or a
 * default picture, in the activity's image view. It then starts the violation query for that
 * position.
 */
package com.ralsarex.lejia.weizhang;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

/**
 * 点一辆车：选中它，显示车辆照片并查询它的违章
 */
class CarItemClickListener implements AdapterView.OnItemClickListener {

	private final WZDetailActivity activity;
	private final CarAdapter adapter;

	CarItemClickListener(WZDetailActivity activity, CarAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setSelectedPosition(position);
		// Reads from activity.cars, so that list must be in the same order as the adapter's list.
		CarContentBean car = activity.cars.get(position);
		ImageView image = (ImageView) activity.findViewById(R.id.image);
		// An empty or null photo uses the default picture directly; otherwise the default is also
		// passed to the loader.
		if (TextUtils.isEmpty(car.getPhoto())) {
			image.setImageResource(R.drawable.wz_default_car);
		} else {
			ImageLoader2.getInstance().displayImage(car.getPhoto(), image, R.drawable.wz_default_car);
		}
		activity.loadBreakRules(position);
	}
}
