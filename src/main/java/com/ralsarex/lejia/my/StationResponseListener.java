/*
 * Bridges the request callbacks to a StationLoadCallback. On success it parses the paged JSON text
 * and calls onStationsLoaded. Both onError and onFailure call onLoadFailed.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.lejia.my.callback.StationLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油站查询结果：取出分页数据中的加油站交给请求方，失败时通知请求方
 */
class StationResponseListener implements RequestListener<String> {

	private final StationLoadCallback callback;

	StationResponseListener(OilStationListActivity activity, StationLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// Starts from an empty list, so a missing body or a missing "content" field still reports
		// success with no stations instead of null.
		List<OilStationDetailVO> stations = new ArrayList<OilStationDetailVO>();
		JSONObject page = JSON.parseObject(response.getT());
		if (page != null && page.getString("content") != null) {
			stations.addAll(JSON.parseArray(page.getString("content"), OilStationDetailVO.class));
		}
		// Called on every success, including one that yields an empty list.
		callback.onStationsLoaded(stations);
	}

	@Override
	public void onError(Request<String> request, RequestError error) {
		callback.onLoadFailed();
	}

	@Override
	public void onFailure(Request<String> request, int type) {
		callback.onLoadFailed();
	}
}
