/*
 * Refreshes the user section of the "My" fragment when a coin-exchange-done broadcast arrives.
 */
package com.ralsarex.lejia.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 卡币兑换完成的广播：刷新“我的”页面
 */
class CoinExchangeReceiver extends BroadcastReceiver {

	private final MyFragment fragment;

	CoinExchangeReceiver(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Skips the refresh while the fragment is detached from its activity, so no views are
		// touched.
		if (fragment.getActivity() != null) {
			fragment.refreshUserView();
		}
	}
}
