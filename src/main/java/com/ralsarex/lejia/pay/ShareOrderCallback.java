/*
 * Handles the server reply after an order is shared. When the reply has a body, it opens
 * ShareSuccessActivity with the amount won. Errors and parse failures are ignored, so no page
 * opens.
 */
package com.ralsarex.lejia.pay;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.pay.requestbean.ShareOrderVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 分享后领到红包：打开领取成功页
 */
class ShareOrderCallback implements RequestCallback<ShareOrderVO> {

	private final VehicleActivity activity;

	ShareOrderCallback(VehicleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<ShareOrderVO> request, Response<ShareOrderVO> response) {
		// Without a body there is no amount to show, so the success page is not opened.
		if (response.getT() == null) {
			return;
		}
		Intent intent = new Intent(activity, ShareSuccessActivity.class);
		// The amount goes in the extra "parAmount". ShareSuccessActivity must read it under that
		// key.
		intent.putExtra("parAmount", response.getT().getAmount());
		// VehicleActivity.launch starts the intent from the calling page.
		activity.launch(intent);
	}

	@Override
	public void onFailure(Request<ShareOrderVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<ShareOrderVO> request) {
	}

	@Override
	public void onError(Request<ShareOrderVO> request, int errorCode) {
	}
}
