package com.ralsarex.lejia.lejiaquan;

import android.app.Dialog;
import android.view.View;

/**
 * 不拨打：关闭提示框
 */
class CallDialogCancelListener implements View.OnClickListener {

	private final LejiaquanDetailActivity activity;
	private final Dialog dialog;

	CallDialogCancelListener(LejiaquanDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
