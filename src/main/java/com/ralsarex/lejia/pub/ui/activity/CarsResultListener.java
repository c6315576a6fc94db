/*
 * Saves the car list from QueryCarList into the local database and makes the first car the current
 * car in the service's carInfoHolder. The service stops after success, error or failure alike.
 */
package com.ralsarex.lejia.pub.ui.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.List;

/**
 * 车辆存入本地（替换之前的车辆，其他页面从本地读取车辆），第一辆车作为默认车记下，结束服务
 */
class CarsResultListener implements RequestListener<List<CarContentBean>> {

	private final QueryCarList service;

	CarsResultListener(QueryCarList service) {
		this.service = service;
	}

	@Override
	public void onSuccess(Request<List<CarContentBean>> request, Response<List<CarContentBean>> response) {
		List<CarContentBean> cars = response.getT();
		// The delete runs before the emptiness check, so it also runs when the reply is null or
		// empty.
		VehicleApp.getInstance().getDatabase().deleteByWhere(CarContentBean.class, "");
		VehicleApp.getInstance().getDatabase().saveAll(cars);
		if (cars != null && !cars.isEmpty()) {
			// The first car's automobileId is written to both defaultAutomobileId and carId. With
			// cars A and B, both fields get A's id.
			service.carInfoHolder.defaultAutomobileId = cars.get(0).getAutomobileId();
			service.carInfoHolder.carId = cars.get(0).getAutomobileId();
			// save persists the holder through the service's application context.
			service.carInfoHolder.save(service.getApplicationContext());
		}
		// Ends the service once the reply is handled.
		service.stopSelf();
	}

	@Override
	public void onError(Request<List<CarContentBean>> request, RequestError error) {
		service.stopSelf();
	}

	@Override
	public void onFailure(Request<List<CarContentBean>> request, int type) {
		service.stopSelf();
	}
}
