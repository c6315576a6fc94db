/*
 * On any broadcast it is registered for, tells the pay-settings activity to reload its account
 * info. The intent's contents are not read.
 */
package com.ralsarex.lejia.hjb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付设置有变化（广播 cm.huijia.setting）时重新取账户信息
 */
class SettingReceiver extends BroadcastReceiver {

	private final MyPaySettingActivity activity;

	SettingReceiver(MyPaySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadUserInfo();
	}
}
