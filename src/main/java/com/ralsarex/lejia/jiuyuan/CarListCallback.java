/*
 * Copies the returned car list onto the rescue activity and asks it to redraw the car chooser.
 */
package com.ralsarex.lejia.jiuyuan;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表返回：显示可选的救援车辆
 */
class CarListCallback implements RequestCallback<List<CarContentBean>> {

	private final JiuYuanActivity activity;

	CarListCallback(JiuYuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<CarContentBean>> request, Response<List<CarContentBean>> response) {
		List<CarContentBean> cars = response.getT();
		// A null or empty result leaves the activity's previous list and view as they were.
		if (cars != null && !cars.isEmpty()) {
			// Copied into a new list, so the activity's list does not share the response's list
			// object.
			activity.cars = new ArrayList<CarContentBean>(cars);
			activity.refreshCarView();
		}
	}

	/**
	 * Failures, parse errors and error codes do nothing, so the car view keeps its previous state.
	 */
	@Override
	public void onFailure(Request<List<CarContentBean>> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<List<CarContentBean>> request) {
	}

	@Override
	public void onError(Request<List<CarContentBean>> request, int errorCode) {
	}
}
