/*
 * Merges a page of answers into QuestionDetailActivity's shared answers list, stores the response
 * as detailBean and updates pageCount, then either shows the empty hint or refreshes the list.
 */
package com.ralsarex.lejia.question;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.question.responsebean.QuestionDetailBean;

/**
 * 回答的一页：第一页替换列表，之后的页接在后面；没有回答时显示提示
 */
class AnswersCallback implements RequestCallback<QuestionDetailBean> {

	private final QuestionDetailActivity activity;

	AnswersCallback(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<QuestionDetailBean> request, Response<QuestionDetailBean> response) {
		activity.detailBean = response.getT();
		// The activity's page string decides replacement: only page "0" clears the list before the
		// new answers are added.
		if ("0".equals(activity.page)) {
			activity.answers.clear();
		}
		if (activity.detailBean != null) {
			// Never below 1, so a response reporting 0 pages still counts as one page.
			activity.pageCount = Math.max(1, activity.detailBean.getTotalPages());
			if (activity.detailBean.getAnswers() != null) {
				activity.answers.addAll(activity.detailBean.getAnswers());
			}
		}
		if (activity.answers.isEmpty()) {
			// With no answers the list is not refreshed; both indicators are stopped before the
			// hint shows.
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.showEmptyHint();
		} else {
			activity.refreshAnswerList();
		}
	}

	@Override
	public void onFailure(Request<QuestionDetailBean> request, RequestError error) {
		// On any failure both indicators stop and the answers already shown stay.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onParseError(Request<QuestionDetailBean> request) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onError(Request<QuestionDetailBean> request, int errorCode) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
