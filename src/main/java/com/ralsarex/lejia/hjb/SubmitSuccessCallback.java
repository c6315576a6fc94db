/*
 * Polls a top-up order's state. On "SUCCESS" it closes the loading dialog and opens the result
 * screen. Otherwise it counts the try and calls submit again two seconds later.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.framework.net.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * 转入订单的状态：已支付时进入结果页；未支付时两秒后再查一次
 */
class SubmitSuccessCallback extends JsonHttpResponseHandler {

	/** 订单已支付 */
	static final String STATE_SUCCESS = "SUCCESS";

	private final ZhuanRuActivity activity;

	SubmitSuccessCallback(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		if (STATE_SUCCESS.equals(response.optString("state"))) {
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			activity.goToResult();
			return;
		}
		activity.submitCount++;
		// While the query repeats, the loading dialog stays up. The isFinishing check stops the
		// repeat once the activity is closing.
		activity.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!activity.isFinishing()) {
					activity.submit();
				}
			}
		}, 2000);
	}
}
