package com.ralsarex.lejia.my;

import android.content.DialogInterface;

/**
 * 取消提交激活码：关闭对话框
 */
class DialogCancelListener implements DialogInterface.OnClickListener {

	DialogCancelListener(RecommendPersonInputActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
