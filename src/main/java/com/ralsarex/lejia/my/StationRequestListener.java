/*
 * Error listener that shows error.getMessage() as a toast on the activity. The raw type lets one
 * instance serve requests of any result type, which is why rawtypes warnings are suppressed.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;

/**
 * 查询加油站失败：提示平台给出的原因
 */
@SuppressWarnings("rawtypes")
class StationRequestListener implements RequestListener {

	private final OilStationListActivity activity;

	StationRequestListener(OilStationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request request, RequestError error) {
		activity.showToastInfo(error.getMessage());
	}
}
