/*
 * Handles a successful wash-card activation: it reads the credited amount, opens the success page
 * tagged "wash", and closes the activation page. The failure callbacks do nothing.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;

import org.json.JSONObject;

/**
 * 洗车卡激活成功：打开激活成功页，显示到账金额
 */
class ActivateResultCallback implements RequestCallback<Object> {

	private final WashCardActiveActivity activity;

	ActivateResultCallback(WashCardActiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// Defaults to 0 when the JSON can't be parsed, and optInt also gives 0 when "amount" is
		// absent.
		int money = 0;
		try {
			money = new JSONObject(response.getJson()).optInt("amount");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(activity, WashCardActiveSuccessActivity.class);
		intent.putExtra("active_tag", "wash");
		intent.putExtra("active_money", money);
		// The extras above are the same pair set by ActivateCallback's fragment branch, so the
		// success page gets one shape of input from both paths.
		activity.launch(intent);
		// Finishing after launch keeps the activation page out of the back stack.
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
