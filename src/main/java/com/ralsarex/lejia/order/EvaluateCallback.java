/*
 * Handles a successful comment submission for one of two comment screens, chosen by which
 * constructor built the callback. The plain screen opens OrderCommentFinishedActivity. The other
 * screen opens OrderYhqCommentFinishedActivity with the commodity name, rating and commodity id.
 * Either way the comment screen then finishes; failures do nothing.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 评价已提交：预约订单打开评价完成页；消费券订单打开带分享的评价完成页；随后关闭评价页
 */
class EvaluateCallback implements RequestCallback<Object> {

	private OrderCommentActivity commentActivity;
	private OrderYhqCommentActivity yhqActivity;

	EvaluateCallback(OrderCommentActivity activity) {
		this.commentActivity = activity;
	}

	EvaluateCallback(OrderYhqCommentActivity activity) {
		this.yhqActivity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// Each constructor sets exactly one of the two fields, so a null commentActivity means
		// yhqActivity was given.
		if (commentActivity != null) {
			commentActivity.startActivity(new Intent(commentActivity, OrderCommentFinishedActivity.class));
			commentActivity.finish();
		} else {
			Intent intent = new Intent(yhqActivity, OrderYhqCommentFinishedActivity.class);
			intent.putExtra("name", yhqActivity.commodityName);
			// evaluationLevel goes out under the key num.
			intent.putExtra("num", yhqActivity.evaluationLevel);
			intent.putExtra("commodityId", yhqActivity.commodityId);
			yhqActivity.launch(intent);
			yhqActivity.finish();
		}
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
