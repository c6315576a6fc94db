/*
 * Delivers a page of same-model questions to CarModelQuestionActivity.bindQuestions, passing
 * isReset through unchanged.
 */
package com.ralsarex.lejia.question;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.question.responsebean.PageQuestionVO;

/**
 * 同车型问题的一页：交给页面列出
 */
class CarModelPageCallback implements RequestCallback<PageQuestionVO> {

	private final CarModelQuestionActivity activity;
	/**
	 * True for a fresh query, false for a next-page load.
	 */
	private final boolean isReset;

	CarModelPageCallback(CarModelQuestionActivity activity, boolean isReset) {
		this.activity = activity;
		this.isReset = isReset;
	}

	@Override
	public void onSuccess(Request<PageQuestionVO> request, Response<PageQuestionVO> response) {
		activity.bindQuestions(isReset, response.getT());
	}

	@Override
	public void onFailure(Request<PageQuestionVO> request, RequestError error) {
		// 加载更多没连上时页码退回，下次仍请求这一页
		if (!isReset) {
			// page is a numeric string, so "3" becomes "2". Parse errors and other errors leave
			// the page unchanged, and a non-numeric page would throw NumberFormatException.
			activity.page = (Integer.parseInt(activity.page) - 1) + "";
		}
		// Both indicators stop, whichever kind of request failed.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onParseError(Request<PageQuestionVO> request) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onError(Request<PageQuestionVO> request, int errorCode) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
