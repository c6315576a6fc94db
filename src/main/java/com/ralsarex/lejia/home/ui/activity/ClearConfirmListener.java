/*
 * Dismisses the confirm dialog, then asks for deletion with no message id and position -1, which
 * the delete callback treats as clearing everything.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.DialogInterface;

/**
 * 确认清空：删除全部消息
 */
class ClearConfirmListener implements DialogInterface.OnClickListener {

	private final MessageActivity activity;

	ClearConfirmListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.deleteMessages("", -1);
	}
}
