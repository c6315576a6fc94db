/*
 * Click handler that forwards to QuestionDetailActivity.submitAnswer, with no checks of its own.
 */
package com.ralsarex.lejia.question;

import android.view.View;

/**
 * 发送回答
 */
class CommitClickListener implements View.OnClickListener {

	private final QuestionDetailActivity activity;

	CommitClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAnswer();
	}
}
