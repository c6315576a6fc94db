package com.ralsarex.lejia.weibao;

import android.app.Dialog;
import android.view.View;

/**
 * 取消选图：关闭对话框
 */
class DialogCancelListener implements View.OnClickListener {

	private final WBOrderSubmitActivity activity;
	private final Dialog dialog;

	DialogCancelListener(WBOrderSubmitActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
