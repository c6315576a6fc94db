package com.ralsarex.lejia.heixiazi.activity;

import android.content.DialogInterface;

/**
 * 客服电话对话框：取消
 */
class CancelClickListener implements DialogInterface.OnClickListener {

	private final CarCheckFaultListActivity activity;

	CancelClickListener(CarCheckFaultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
