/*
 * Updates the coin balance view on the virtual-money screen when a coin-exchange-done broadcast
 * arrives.
 */
package com.ralsarex.lejia.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

/**
 * 卡币兑换完成的广播：卡币余额改为兑换后的数目
 */
class CoinExchangeReceiver3 extends BroadcastReceiver {

	private final VirtualMoneyActivity activity;

	CoinExchangeReceiver3(VirtualMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		MoneyProgressTextView money = (MoneyProgressTextView) activity.findViewById(R.id.tv_money);
		// The new total is read from the app-wide user info, not from the broadcast.
		money.setTotalText(VehicleApp.getInstance().getUserInfo().getCoin());
	}
}
