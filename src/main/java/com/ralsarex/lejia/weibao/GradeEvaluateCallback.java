/*
 * Receives a page of commodity evaluations for GradeDetailActivity and stores the result, its
 * totalPages and its content in the activity. Page "0" replaces the evaluates list and later pages
 * append. A null result keeps the previous totalPages. Success and every failure both end in
 * showResult, so the screen is redrawn either way.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.QueryEvaluateRspVO;

/**
 * 商品评价的一页：第一页替换列表，之后的页接在后面
 */
class GradeEvaluateCallback implements RequestCallback<QueryEvaluateRspVO> {

	private final GradeDetailActivity activity;

	GradeEvaluateCallback(GradeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<QueryEvaluateRspVO> request, Response<QueryEvaluateRspVO> response) {
		activity.queryResult = response.getT();
		if ("0".equals(activity.page)) {
			activity.evaluates.clear();
		}
		if (activity.queryResult != null) {
			activity.totalPages = activity.queryResult.getTotalPages();
			if (activity.queryResult.getContent() != null) {
				activity.evaluates.addAll(activity.queryResult.getContent());
			}
		}
		activity.showResult();
	}

	@Override
	public void onFailure(Request<QueryEvaluateRspVO> request, RequestError error) {
		failed();
	}

	@Override
	public void onParseError(Request<QueryEvaluateRspVO> request) {
		failed();
	}

	@Override
	public void onError(Request<QueryEvaluateRspVO> request, int errorCode) {
		failed();
	}

	/** 加载更多没取到时页码退回，下次仍请求这一页 */
	private void failed() {
		// A failed load-more moves page back, for example from "4" to "3". A failure on the first
		// page keeps "0" and leaves the list unchanged.
		if (!"0".equals(activity.page)) {
			activity.page = String.valueOf(Integer.parseInt(activity.page) - 1);
		}
		activity.showResult();
	}
}
