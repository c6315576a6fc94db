/*
 * Stores the CarFactory list received for MycarMotifyVehicleModelActivity and builds its wheels
 * from that list.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CarFactory;

import java.util.List;

/**
 * 品牌下的车厂与车系：填入滚轮
 */
class CarTypeLoadCallback implements RequestListener<List<CarFactory>> {

	private final MycarMotifyVehicleModelActivity activity;

	CarTypeLoadCallback(MycarMotifyVehicleModelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<CarFactory>> request, Response<List<CarFactory>> response) {
		// A null or empty list returns early, so factories, the wheels and the initialized flag
		// keep their earlier values.
		if (response.getT() == null || response.getT().isEmpty()) {
			return;
		}
		activity.factories = response.getT();
		activity.initWheels();
		// Set only after initWheels has run, so the flag means the wheels were built at least
		// once.
		activity.initialized = true;
	}
}
