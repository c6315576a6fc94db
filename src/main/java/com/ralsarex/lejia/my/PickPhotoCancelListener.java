package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.view.View;

/**
 * 选择爱车图片来源对话框的取消：关闭对话框
 */
class PickPhotoCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	PickPhotoCancelListener(MyAddOrEditCarActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
