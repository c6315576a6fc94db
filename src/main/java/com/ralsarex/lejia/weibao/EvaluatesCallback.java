/*
 * Receives a page of store evaluations for WBStoreCommentActivity and keeps the raw page in
 * evaluatePage. Its content goes into the shared evaluates list: page "0" clears the list first,
 * and later pages append. Success ends in showEvaluates. All three failure kinds go through one
 * path that rolls the page counter back and stops loading.
 */
package com.ralsarex.lejia.weibao;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.weibao.responsebean.PageEvaluate;

/**
 * 门店评价的一页：第一页替换列表，之后的页接在后面
 */
class EvaluatesCallback implements RequestCallback<PageEvaluate> {

	private final WBStoreCommentActivity activity;

	EvaluatesCallback(WBStoreCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PageEvaluate> request, Response<PageEvaluate> response) {
		activity.evaluatePage = response.getT();
		if ("0".equals(activity.page)) {
			activity.evaluates.clear();
		}
		if (activity.evaluatePage != null && activity.evaluatePage.getContent() != null) {
			activity.evaluates.addAll(activity.evaluatePage.getContent());
		}
		activity.showEvaluates();
	}

	@Override
	public void onFailure(Request<PageEvaluate> request, RequestError error) {
		failed();
	}

	@Override
	public void onParseError(Request<PageEvaluate> request) {
		failed();
	}

	@Override
	public void onError(Request<PageEvaluate> request, int errorCode) {
		failed();
	}

	/** 加载更多没取到时页码退回，下次仍请求这一页 */
	private void failed() {
		// Example: LoadMoreTask raised page from "2" to "3"; on failure it returns to "2", so the
		// next load-more asks for "3" again.
		if (!"0".equals(activity.page)) {
			activity.page = String.valueOf(Integer.parseInt(activity.page) - 1);
		}
		activity.stopLoading();
	}
}
