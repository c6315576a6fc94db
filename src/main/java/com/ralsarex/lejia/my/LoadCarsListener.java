/*
 * Replaces the car list after a query. The local car table is emptied and refilled with the
 * result, and the adapter gets the new list. Then either the list or the empty layout is shown.
 */
package com.ralsarex.lejia.my;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱车列表：显示车辆并存入本地（其他页面从本地读取车辆），没有车时显示空页面
 */
class LoadCarsListener implements RequestListener<List<CarContentBean>> {

	private final MyCarActivity activity;

	LoadCarsListener(MyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<CarContentBean>> request, Response<List<CarContentBean>> response) {
		// A null body counts as no cars, so nothing is saved and the empty layout shows.
		activity.cars = response.getT() == null ? new ArrayList<CarContentBean>() : response.getT();
		activity.database.deleteByWhere(CarContentBean.class, "");
		for (CarContentBean car : activity.cars) {
			activity.database.save(car);
		}
		activity.carAdapter.setData(activity.cars);
		activity.carAdapter.notifyDataSetChanged();
		// Both visibilities follow the same isEmpty test, so exactly one of the two views is
		// visible.
		activity.emptyLayout.setVisibility(activity.cars.isEmpty() ? View.VISIBLE : View.GONE);
		activity.carList.setVisibility(activity.cars.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
