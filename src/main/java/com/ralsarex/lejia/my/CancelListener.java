package com.ralsarex.lejia.my;

import android.content.DialogInterface;

/**
 * 取消提交推荐人编码：关闭对话框
 */
class CancelListener implements DialogInterface.OnClickListener {

	CancelListener(RecommendPersonScanResultActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
