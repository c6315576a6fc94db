package com.ralsarex.lejia.home.ui.activity;

import android.content.DialogInterface;

/**
 * 取消清空
 */
class ClearCancelListener implements DialogInterface.OnClickListener {

	private final MessageActivity activity;

	ClearCancelListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
