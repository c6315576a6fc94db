/*
 * When the coin-exchange dialog is confirmed, opens the exchange screen and passes it the user's
 * current points.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.VehicleApp;

/**
 * 确认兑换卡币：打开兑换页，带上当前积分
 */
class CoinDialogListener implements View.OnClickListener {

	private final VirtualMoneyActivity activity;

	CoinDialogListener(VirtualMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyExchangeActivity.class);
		// Points are read from the app-wide user info at click time and sent as a string under the
		// "point" extra.
		intent.putExtra("point", String.valueOf(VehicleApp.getInstance().getUserInfo().getPoint()));
		activity.launch(intent);
	}
}
