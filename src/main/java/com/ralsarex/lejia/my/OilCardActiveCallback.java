/*
 * Handles the recharge-code redemption response by driving OilCardActiveActivity's prompt views
 * directly. Success hides the prompt, opens the shared success page tagged "oil" with the redeemed
 * amount, reports RESULT_OK and finishes. Failure shows the server's message under the input.
 * Parse errors and error codes leave the prompt as it was.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.Response;

/**
 * 油卡充值码兑换：成功打开成功页并返回结果；失败在输入框下方给出平台的说明
 */
class OilCardActiveCallback implements RequestCallback<Integer> {

	private final OilCardActiveActivity activity;

	OilCardActiveCallback(OilCardActiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Integer> request, Response<Integer> response) {
		activity.promptLayout.setVisibility(View.GONE);
		Intent intent = new Intent(activity, WashCardActiveSuccessActivity.class);
		intent.putExtra("active_tag", "oil");
		// A null amount is sent as 0, so the success page receives an integer in both cases.
		intent.putExtra("active_money", response.getT() == null ? 0 : response.getT());
		activity.launch(intent);
		activity.setResult(OilCardActiveActivity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailure(Request<Integer> request, RequestError error) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(error.getMessage());
	}

	@Override
	public void onParseError(Request<Integer> request) {
	}

	@Override
	public void onError(Request<Integer> request, int errorCode) {
	}
}
