package com.ralsarex.lejia.heixiazi.activity;

import android.content.DialogInterface;

/**
 * 客服电话对话框：取消
 */
class ResultCancelClickListener implements DialogInterface.OnClickListener {

	private final CarCheckResultActivity activity;

	ResultCancelClickListener(CarCheckResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
