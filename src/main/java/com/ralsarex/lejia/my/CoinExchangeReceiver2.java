/*
 * Updates the coin count on the personal-info screen when a coin-exchange-done broadcast arrives.
 */
package com.ralsarex.lejia.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;

/**
 * 卡币兑换完成的广播：个人信息页的卡币数改为兑换后的数目
 */
class CoinExchangeReceiver2 extends BroadcastReceiver {

	private final MyPersonalInfoActivity activity;

	CoinExchangeReceiver2(MyPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast's extras are ignored; the value comes from activity.user, formatted and
		// followed by the unit string.
		activity.moneyNoText.setText(AmountFormatter.formatAmount(activity.user.getCoin())
				+ activity.getString(R.string.money_unit));
	}
}
