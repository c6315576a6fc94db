/*
 * Refills the goods detail activity's logisticsList from the response's data, hands it to
 * logisticsAdapter and attaches that adapter to logisticsFollowList. Failure, parse errors and
 * transport errors leave the old list shown.
 */
package com.ralsarex.lejia.order;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.order.responsebean.LogisticsVO;

/**
 * 取到物流跟踪：列出各节点
 */
class LogisticsCallback implements RequestCallback<LogisticsVO> {

	private final OrderGoodsDetailActivity activity;

	LogisticsCallback(OrderGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<LogisticsVO> request, Response<LogisticsVO> response) {
		// Cleared first, so a null body or null data shows an empty list instead of old nodes.
		activity.logisticsList.clear();
		if (response.getT() != null && response.getT().getData() != null) {
			activity.logisticsList.addAll(response.getT().getData());
		}
		activity.logisticsAdapter.setData(activity.logisticsList);
		// setAdapter runs on every success and binds the same adapter again.
		activity.logisticsFollowList.setAdapter(activity.logisticsAdapter);
	}

	@Override
	public void onFailure(Request<LogisticsVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<LogisticsVO> request) {
	}

	@Override
	public void onError(Request<LogisticsVO> request, int errorCode) {
	}
}
