package com.ralsarex.lejia.order;

import android.app.Dialog;
import android.view.View;

/**
 * 放弃取消：关闭对话框
 */
class CancelDialogClickListener implements View.OnClickListener {

	private final OrderYuYueServiceActivity activity;
	private final Dialog dialog;

	CancelDialogClickListener(OrderYuYueServiceActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
