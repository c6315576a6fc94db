/*
 * Loads one page of fault details into CarCheckFaultListActivity. The first page replaces
 * faultDetails, later pages are appended, then the empty view and the list are switched and
 * showFaults draws the result; failure callbacks only stop the loading indicators.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.heixiazi.FaultDetailVO;
import com.ralsarex.lejia.bean.heixiazi.PageFaultDetailVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障详情的一页：第一页替换列表，之后的页接在后面；第一页为空时显示无数据
 */
class FaultDetailCallback implements RequestCallback<PageFaultDetailVO> {

	private final CarCheckFaultListActivity activity;

	FaultDetailCallback(CarCheckFaultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PageFaultDetailVO> request, Response<PageFaultDetailVO> response) {
		activity.pageFaultDetail = response.getT();
		List<FaultDetailVO> content = activity.pageFaultDetail == null ? null
				: activity.pageFaultDetail.getContent();
		// Pages are compared as strings, so firstPage and page must have the same format.
		boolean firstPage = activity.firstPage.equals(activity.page);
		// A new list is also made if none exists yet, so a later page that arrives first still has
		// a list to append to.
		if (firstPage || activity.faultDetails == null) {
			activity.faultDetails = new ArrayList<FaultDetailVO>();
		}
		// A null page or null content adds nothing but still updates the views.
		if (content != null) {
			activity.faultDetails.addAll(content);
		}
		// For a later page, the view is empty only if all pages so far are empty.
		boolean empty = activity.faultDetails.isEmpty();
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.showFaults();
	}

	@Override
	public void onFailure(Request<PageFaultDetailVO> request, RequestError error) {
		// The list keeps its current contents on failure.
		activity.stopLoading();
	}

	@Override
	public void onParseError(Request<PageFaultDetailVO> request) {
		activity.stopLoading();
	}

	@Override
	public void onError(Request<PageFaultDetailVO> request, int errorCode) {
		activity.stopLoading();
	}
}
