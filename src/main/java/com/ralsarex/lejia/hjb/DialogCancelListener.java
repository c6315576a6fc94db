/*
 * Cancelling the transfer-in confirmation dismisses the dialog and clears the activity's pending
 * order number.
 */
package com.ralsarex.lejia.hjb;

import android.view.View;

/**
 * 放弃转入：关闭确认对话框，订单不再提交
 */
class DialogCancelListener implements View.OnClickListener {

	private final ZhuanRuActivity activity;

	DialogCancelListener(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.turnInDialog.dismiss();
		activity.orderNumber = null;
	}
}
