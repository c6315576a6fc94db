package com.ralsarex.lejia.heixiazi;

import android.content.DialogInterface;

/**
 * 取消解绑：关闭对话框
 */
class UnbindCancelListener implements DialogInterface.OnClickListener {

	private final BindBoxByQrcodeActivity activity;

	UnbindCancelListener(BindBoxByQrcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
