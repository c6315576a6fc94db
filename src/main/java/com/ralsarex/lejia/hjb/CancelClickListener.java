package com.ralsarex.lejia.hjb;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭协议选择框
 */
class CancelClickListener implements View.OnClickListener {

	private final HjbInputInfoActivity activity;
	private final Dialog dialog;

	CancelClickListener(HjbInputInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
