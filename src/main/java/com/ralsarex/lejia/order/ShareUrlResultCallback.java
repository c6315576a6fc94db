/*
 * Stores the fetched share URL on the review-finished activity for ShareClickListener to use;
 * every failure path leaves shareText as it was, so sharing then falls back to the goods page URL.
 */
package com.ralsarex.lejia.order;

import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 取到分享地址：记下，分享时用
 */
class ShareUrlResultCallback implements RequestCallback<String> {

	private final OrderYhqCommentFinishedActivity activity;

	ShareUrlResultCallback(OrderYhqCommentFinishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		// Empty or null results are skipped, so a later tap still takes the fallback.
		if (!TextUtils.isEmpty(response.getT())) {
			activity.shareText = response.getT();
		}
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
	}
}
