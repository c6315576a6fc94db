/*
 * Handles the result of changing an answer's accepted state. Every outcome closes the detail
 * activity's dialog. Only success also flags the answer state for refresh and reloads the answers.
 */
package com.ralsarex.lejia.question;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 采纳状态已更新：关闭提示框，重新加载回答
 */
class UpdateAnswerTypeCallback implements RequestCallback<Object> {

	private final QuestionDetailActivity activity;

	UpdateAnswerTypeCallback(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	private void dismiss() {
		// Checks both null and isShowing, so a dialog that was never created, or is already
		// closed, is left alone.
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		dismiss();
		// Set before loadAnswers is called, so the reload it starts already sees the flag.
		activity.isRefreshAnswerState = true;
		activity.loadAnswers(true, false);
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
		dismiss();
	}

	@Override
	public void onParseError(Request<Object> request) {
		dismiss();
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
		dismiss();
	}
}
