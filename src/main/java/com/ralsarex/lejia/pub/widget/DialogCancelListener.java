/*
 * Dismisses the dialog whose button was clicked, whatever button index "which" reports.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.DialogInterface;

/**
 * 提示框的取消按钮：关闭对话框
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
