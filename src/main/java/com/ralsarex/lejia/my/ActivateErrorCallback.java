/*
 * Handles a failed card activation by moving input focus back to the card-number field of the
 * activation page, so the user can correct the number and retry.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.lejia.R;
import com.ralsarex.framework.util.InputUtils;

/**
 * 洗车卡激活失败：回到卡号输入框
 */
class ActivateErrorCallback implements RequestListener<Object> {

	private final WashCardActiveActivity activity;

	ActivateErrorCallback(WashCardActiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Request<Object> request, RequestError error) {
		// The activity must have created cardNoEdit before any request that uses this listener is
		// sent.
		InputUtils.requestFocus(activity, activity.cardNoEdit);
	}
}
