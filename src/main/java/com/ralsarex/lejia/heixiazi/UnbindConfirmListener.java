/*
 * Positive action of the unbind dialog: it closes the dialog, then unbinds the activity's current
 * automobileId and terminalCode.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.DialogInterface;

/**
 * 确认解绑：解除当前车辆与盒子的绑定
 */
class UnbindConfirmListener implements DialogInterface.OnClickListener {

	private final BindBoxByQrcodeActivity activity;

	UnbindConfirmListener(BindBoxByQrcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.unbindTerminal(activity.automobileId, activity.terminalCode);
	}
}
