/*
 * Merges a page of the user's questions into MyQuestionsActivity's list and switches between the
 * list and the no-data layout.
 */
package com.ralsarex.lejia.question;

import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.question.responsebean.PageQuestionVO;

/**
 * 我的问题的一页：第一页替换列表，之后的页接在后面；没有问题时显示无数据
 */
class MyQuestionsPageCallback implements RequestCallback<PageQuestionVO> {

	private final MyQuestionsActivity activity;
	private final boolean isReset;

	MyQuestionsPageCallback(MyQuestionsActivity activity, boolean isReset) {
		this.activity = activity;
		this.isReset = isReset;
	}

	@Override
	public void onSuccess(Request<PageQuestionVO> request, Response<PageQuestionVO> response) {
		PageQuestionVO page = response.getT();
		// isReset clears first, so a fresh load replaces the list and a load-more appends to it.
		if (isReset) {
			activity.questions.clear();
		}
		if (page != null) {
			// Only a non-null page updates totalPages; otherwise the previous value stays.
			activity.totalPages = page.getTotalPages();
			if (page.getContent() != null) {
				activity.questions.addAll(page.getContent());
			}
		}
		// Emptiness is judged on the merged list, so an empty later page keeps earlier items
		// visible.
		boolean empty = activity.questions.isEmpty();
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		if (empty) {
			activity.noDataText.setText(R.string.discorver_no_data);
		}
		activity.refreshList();
	}

	@Override
	public void onFailure(Request<PageQuestionVO> request, RequestError error) {
		// 加载更多没连上时页码退回，下次仍请求这一页
		if (!isReset) {
			// Only a failed load-more rolls back the page string, so "4" becomes "3".
			activity.page = (Integer.parseInt(activity.page) - 1) + "";
		}
		activity.stopRefresh();
	}

	@Override
	public void onParseError(Request<PageQuestionVO> request) {
		// Parse errors and other errors only stop the refresh and keep the page.
		activity.stopRefresh();
	}

	@Override
	public void onError(Request<PageQuestionVO> request, int errorCode) {
		activity.stopRefresh();
	}
}
