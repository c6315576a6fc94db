/*
 * Closes the error dialog and then finishes the payment activity it was built for, whichever
 * button it is attached to.
 */
package com.ralsarex.lejia.pay;

import android.content.DialogInterface;

/**
 * 支付下单失败的提示确认后关闭支付页
 */
class PayErrorDialogListener implements DialogInterface.OnClickListener {

	private final PayBaseActivity activity;

	PayErrorDialogListener(PayBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
