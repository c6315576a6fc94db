/*
 * After a car is deleted on the server, removes it from the activity's list and the local
 * database, starts the services that reload the car and box lists, redraws the list, and shows the
 * empty layout when no cars remain.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.pub.ui.activity.QueryBoxList;
import com.ralsarex.lejia.pub.ui.activity.QueryCarList;

/**
 * 删除爱车成功：从列表和本地缓存中去掉这辆车，重新取来车辆和盒子列表，没有车时显示空页面
 */
class DeleteCarListener implements RequestListener<Object> {

	private final MyCarActivity activity;
	private final CarContentBean car;

	DeleteCarListener(MyCarActivity activity, CarContentBean car) {
		this.activity = activity;
		this.car = car;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// Removal uses CarContentBean's equals to find the entry.
		activity.cars.remove(car);
		// A car with no local _id is skipped for the database delete.
		if (car.get_id() != null) {
			activity.database.delete(car);
		}
		// Both services are started so the car list and the box list are fetched again after the
		// change.
		activity.startService(new Intent(activity, QueryCarList.class));
		activity.startService(new Intent(activity, QueryBoxList.class));
		activity.carAdapter.notifyDataSetChanged();
		// The empty layout shows only when the last car has gone.
		activity.emptyLayout.setVisibility(activity.cars.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
