/*
 * Hands the submit button's click to the review activity; all submit logic lives in
 * submitEvaluate, not here.
 */
package com.ralsarex.lejia.order;

import android.view.View;

/**
 * 提交评价
 */
class SubmitClickListener implements View.OnClickListener {

	private final OrderYhqCommentActivity activity;

	SubmitClickListener(OrderYhqCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitEvaluate();
	}
}
