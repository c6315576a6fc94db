/*
 * When the push-configuration request succeeds, stores the result on BoxFormActivity and opens
 * SetBoxActivity with that result and the current car's id. On failure, parse error or error
 * nothing happens, so the settings page does not open.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.responsebean.PushConfigVO;

/**
 * 推送设置返回：打开盒子设置页
 */
class PushConfigResponseListener implements RequestCallback<PushConfigVO> {

	private final BoxFormActivity activity;

	PushConfigResponseListener(BoxFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PushConfigVO> request, Response<PushConfigVO> response) {
		activity.pushConfig = response.getT();
		// PushConfigVOParser turns an empty or null body into null, so a default object is used
		// here and the extra is never null.
		if (activity.pushConfig == null) {
			activity.pushConfig = new PushConfigVO();
		}
		Intent intent = new Intent(activity, SetBoxActivity.class);
		intent.putExtra("PushConfigVO", activity.pushConfig);
		intent.putExtra("CarId", activity.currentCar.getAutomobileId());
		activity.launch(intent);
	}

	@Override
	public void onFailure(Request<PushConfigVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<PushConfigVO> request) {
	}

	@Override
	public void onError(Request<PushConfigVO> request, int errorCode) {
	}
}
