package com.ralsarex.lejia.my;

import android.view.View;

/**
 * 取消删除爱车：关闭对话框
 */
class DeleteCarCancelListener implements View.OnClickListener {

	private final MyCarActivity activity;

	DeleteCarCancelListener(MyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteDialog.dismiss();
	}
}
