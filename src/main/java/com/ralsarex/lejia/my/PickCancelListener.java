package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.view.View;

/**
 * 选择头像来源对话框的取消：关闭对话框
 */
class PickCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	PickCancelListener(MyFragment fragment, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
