package com.ralsarex.lejia.question;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 问题已提交：提示后关闭提问页
 */
class SubmitQuestionCallback implements RequestCallback<Object> {

	private final QuestionAskActivity activity;

	SubmitQuestionCallback(QuestionAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		CommonUtils.showToast(activity, R.string.question_ask_success);
		activity.finish();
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
