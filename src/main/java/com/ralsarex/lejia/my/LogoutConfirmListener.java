/*
 * Confirms logout from the dialog: the dialog is dismissed first, then the settings activity logs
 * the user out.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.view.View;

/**
 * 确认退出登录
 */
class LogoutConfirmListener implements View.OnClickListener {

	private final MySettingActivity activity;
	private final Dialog dialog;

	LogoutConfirmListener(MySettingActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.logout();
	}
}
