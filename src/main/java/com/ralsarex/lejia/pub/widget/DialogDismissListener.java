/*
 * Dismisses the one dialog fixed at construction when the view this listener is attached to is
 * clicked.
 */
package com.ralsarex.lejia.pub.widget;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框里的“取消”：关闭对话框
 */
public class DialogDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	public DialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
