/*
 * Replaces MyRefuelCardActivity's station list with the returned stations and marks the stations
 * as loaded. Success, error and failure all end in the shared finish helper, which stops the
 * pull-to-refresh and re-checks the empty view.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.OilStationDetailVO;

import java.util.List;

/**
 * 附近加油站：替换列表内容，结束刷新，没有加油站时显示空页面
 */
class OilStationListCallback implements RequestListener<List<OilStationDetailVO>> {

	private final MyRefuelCardActivity activity;

	OilStationListCallback(MyRefuelCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<OilStationDetailVO>> request, Response<List<OilStationDetailVO>> response) {
		// Clearing before adding makes each load a replacement rather than an append. A null
		// result leaves the list empty.
		activity.stations.clear();
		if (response.getT() != null) {
			activity.stations.addAll(response.getT());
		}
		// The flag is set even when the result is empty, to record that a load completed. Errors
		// and failures leave it unchanged.
		activity.stationsLoaded = true;
		activity.stationAdapter.notifyDataSetChanged();
		finish();
	}

	@Override
	public void onError(Request<List<OilStationDetailVO>> request, RequestError error) {
		finish();
	}

	@Override
	public void onFailure(Request<List<OilStationDetailVO>> request, int type) {
		finish();
	}

	private void finish() {
		activity.stationList.onRefreshComplete();
		activity.showEmptyView();
	}
}
