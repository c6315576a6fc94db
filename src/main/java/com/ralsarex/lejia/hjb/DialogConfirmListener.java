/*
 * Confirming a transfer-in replaces the dialog with a non-cancelable loading dialog stored on the
 * activity. It then starts submit with the attempt counter at zero.
 */
package com.ralsarex.lejia.hjb;

import android.os.Handler;
import android.view.View;

import com.ralsarex.framework.dialog.LoadingDialog;

/**
 * 确认转入：关闭对话框，显示等待，开始查询转入订单的支付结果
 */
class DialogConfirmListener implements View.OnClickListener {

	private final ZhuanRuActivity activity;

	DialogConfirmListener(ZhuanRuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.turnInDialog.dismiss();
		LoadingDialog loading = new LoadingDialog(activity);
		loading.setMessage("正在提交，请稍候");
		loading.setCancelable(false);
		loading.show();
		activity.loadingDialog = loading;
		// The handler is created only on the first confirm; later confirms reuse it.
		if (activity.handler == null) {
			activity.handler = new Handler();
		}
		// Resetting submitCount before submit makes each confirmation count its attempts from
		// zero.
		activity.submitCount = 0;
		activity.submit();
	}
}
