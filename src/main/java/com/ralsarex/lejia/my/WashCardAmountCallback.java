/*
 * Shows the returned wash card balance and copies it onto the logged-in user held by the app.
 */
package com.ralsarex.lejia.my;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;

/**
 * 洗车卡余额：显示最新余额并记到当前用户
 */
class WashCardAmountCallback implements RequestListener<Integer> {

	private final MyWashCardActivity activity;

	WashCardAmountCallback(MyWashCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<Integer> request, Response<Integer> response) {
		// A null result counts as a balance of 0.
		int balance = response.getT() == null ? 0 : response.getT();
		// With no user info, only the display is updated.
		if (VehicleApp.getInstance().getUserInfo() != null) {
			VehicleApp.getInstance().getUserInfo().setWashCardBalance(balance);
		}
		activity.moneyView.setTotalText(balance);
	}
}
