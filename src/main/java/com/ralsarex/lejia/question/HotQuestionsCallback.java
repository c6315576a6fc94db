/*
 * Replaces QuestionMainActivity's question list with the returned page and refreshes the view.
 * Failures do nothing, so the previous list stays showing.
 */
package com.ralsarex.lejia.question;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.question.responsebean.PageQuestionVO;

/**
 * 热门问题返回：列出
 */
class HotQuestionsCallback implements RequestCallback<PageQuestionVO> {

	private final QuestionMainActivity activity;

	HotQuestionsCallback(QuestionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<PageQuestionVO> request, Response<PageQuestionVO> response) {
		PageQuestionVO page = response.getT();
		// Cleared before adding, so each response fully replaces the list. A null page or content
		// leaves it empty, and refreshList still runs so the view reflects that.
		activity.questions.clear();
		if (page != null && page.getContent() != null) {
			activity.questions.addAll(page.getContent());
		}
		activity.refreshList();
	}

	@Override
	public void onFailure(Request<PageQuestionVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<PageQuestionVO> request) {
	}

	@Override
	public void onError(Request<PageQuestionVO> request, int errorCode) {
	}
}
