/*
 * Request listener whose success handler opens RecommendFinallyResultActivity and passes on the
 * constructor's name as the "name" extra. The response body itself is not read.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 激活码提交成功：打开显示激活码的结果页
 */
class RecommendCallback implements RequestListener<String> {

	private final RecommendPersonInputActivity activity;
	/**
	 * Carried through to the result page unchanged.
	 */
	private final String name;

	RecommendCallback(RecommendPersonInputActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		Intent intent = new Intent(activity, RecommendFinallyResultActivity.class);
		intent.putExtra("name", name);
		activity.launch(intent);
	}
}
