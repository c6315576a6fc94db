/*
 * Success handler that opens RecommendFinallyResultActivity with the constructor's name as the
 * "name" extra and then finishes this activity. RecommendCallback, by contrast, leaves its page
 * open.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 推荐人编码提交成功：打开显示编码的结果页
 */
class SubmitCallback implements RequestListener<String> {

	private final RecommendPersonScanResultActivity activity;
	private final String name;

	SubmitCallback(RecommendPersonScanResultActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		Intent intent = new Intent(activity, RecommendFinallyResultActivity.class);
		intent.putExtra("name", name);
		activity.launch(intent);
		// Finishing after the launch removes this page from the back stack, so pressing Back on
		// the result page skips it.
		activity.finish();
	}
}
