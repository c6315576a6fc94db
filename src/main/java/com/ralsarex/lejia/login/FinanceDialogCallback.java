/*
 * Clears the reset screen's reference to its loading dialog when the user cancels it.
 */
package com.ralsarex.lejia.login;

import android.content.DialogInterface;

/**
 * 加载框被取消
 */
class FinanceDialogCallback implements DialogInterface.OnCancelListener {

	private final FinanceForgetPwdOneActivity activity;

	FinanceDialogCallback(FinanceForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.loadingDialog = null;
	}
}
