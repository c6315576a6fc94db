/*
 * Shows the fault categories on CarCheckResultActivity: faultTypes is taken from the response, or
 * set to an empty list, and a new CheckResultListAdapter is set on the list; failures leave the
 * list as it was.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.CarFaultType;
import com.ralsarex.lejia.bean.heixiazi.CarFaultTypeVO;
import com.ralsarex.lejia.heixiazi.adpter.CheckResultListAdapter;

import java.util.ArrayList;

/**
 * 故障类别返回：按类别列出检查结果
 */
class FaultTypeCallback implements RequestCallback<CarFaultType> {

	private final CarCheckResultActivity activity;

	FaultTypeCallback(CarCheckResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<CarFaultType> request, Response<CarFaultType> response) {
		activity.faultType = response.getT();
		// A null response and null content both end up as an empty list, so FaultItemClickListener
		// can index faultTypes without a null check after a success.
		activity.faultTypes = activity.faultType == null ? null : activity.faultType.getContent();
		if (activity.faultTypes == null) {
			activity.faultTypes = new ArrayList<CarFaultTypeVO>();
		}
		// A new adapter is made on each response.
		activity.faultAdapter = new CheckResultListAdapter(activity);
		// The adapter gets its own copy, so faultTypes, which the click listener indexes, stays
		// apart from the adapter's list.
		activity.faultAdapter.setList(new ArrayList<CarFaultTypeVO>(activity.faultTypes));
		activity.faultListView.setAdapter(activity.faultAdapter);
	}

	@Override
	public void onFailure(Request<CarFaultType> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<CarFaultType> request) {
	}

	@Override
	public void onError(Request<CarFaultType> request, int errorCode) {
	}
}
