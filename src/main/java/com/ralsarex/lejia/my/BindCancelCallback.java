package com.ralsarex.lejia.my;

import android.content.DialogInterface;

/**
 * 取消绑定救援服务：关闭对话框
 */
class BindCancelCallback implements DialogInterface.OnClickListener {

	BindCancelCallback(MyJiuyuanServiceActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
