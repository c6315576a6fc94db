package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.view.View;

/**
 * 取消退出登录：关闭对话框
 */
class LogoutCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	LogoutCancelListener(MySettingActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
