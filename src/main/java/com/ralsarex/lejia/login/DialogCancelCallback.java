/*
 * When the user cancels the loading dialog, clears the login screen's reference to it so the
 * activity no longer holds the canceled dialog.
 */
package com.ralsarex.lejia.login;

import android.content.DialogInterface;

/**
 * 加载框被取消
 */
class DialogCancelCallback implements DialogInterface.OnCancelListener {

	private final LoginAndRegisterActivity activity;

	DialogCancelCallback(LoginAndRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loadingDialog = null;
	}
}
