/*
 * Handles the reply to posting an answer on QuestionDetailActivity. On success it clears the
 * input, hides the keyboard, sets isRefreshAnswerState and reloads the answers. The three failure
 * callbacks do nothing, so the typed answer stays in the box.
 */
package com.ralsarex.lejia.question;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 回答已发送：清空输入框，收起键盘，重新加载回答
 */
class AddAnswerCallback implements RequestCallback<Object> {

	private final QuestionDetailActivity activity;

	AddAnswerCallback(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		activity.contentEdit.setText("");
		CommonUtils.hideSoftInput(activity);
		activity.isRefreshAnswerState = true;
		activity.loadAnswers(true, false);
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
