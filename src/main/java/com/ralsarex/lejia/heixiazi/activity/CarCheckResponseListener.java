/*
 * Ends the self-check screen when the check request returns. Every path first sets stopped to true
 * and then finishes the activity. Before finishing, a non-null result is passed to
 * CarCheckResultActivity together with the car id, under the extra keys "CarCheckResultBean" and
 * "carid".
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.heixiazi.netbean.CarCheckResultBean;

/**
 * 自检结果返回：停止动画，打开体检结果页；失败时关闭自检页
 */
class CarCheckResponseListener implements RequestCallback<CarCheckResultBean> {

	private final CarCheckActivity activity;

	CarCheckResponseListener(CarCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CarCheckResultBean> request, Response<CarCheckResultBean> response) {
		// Set before anything else so the check animation stops whatever the outcome.
		activity.stopped = true;
		activity.checkResult = response.getT();
		// A successful response with no body counts as a failure: the page closes without opening
		// the result screen.
		if (activity.checkResult == null) {
			activity.finish();
			return;
		}
		Intent intent = new Intent(activity, CarCheckResultActivity.class);
		intent.putExtra("CarCheckResultBean", activity.checkResult);
		intent.putExtra("carid", activity.carId);
		activity.launch(intent);
		// The activity finishes after launching the result screen, so pressing back there skips
		// the self-check screen.
		activity.finish();
	}

	@Override
	public void onFailure(Request<CarCheckResultBean> request, RequestError error) {
		activity.stopped = true;
		activity.finish();
	}

	@Override
	public void onParseError(Request<CarCheckResultBean> request) {
		activity.stopped = true;
		activity.finish();
	}

	@Override
	public void onError(Request<CarCheckResultBean> request, int errorCode) {
		activity.stopped = true;
		activity.finish();
	}
}
