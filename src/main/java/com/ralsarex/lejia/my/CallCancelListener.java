package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.view.View;

/**
 * 拨打客服电话对话框的取消：关闭对话框
 */
class CallCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	CallCancelListener(MyFragment fragment, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
