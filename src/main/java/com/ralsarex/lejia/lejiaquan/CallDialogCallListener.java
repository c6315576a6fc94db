/*
 * Closes the call prompt and opens the phone dialer for the store number.
 */
package com.ralsarex.lejia.lejiaquan;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打门店电话：关闭提示框，打开拨号盘
 */
class CallDialogCallListener implements View.OnClickListener {

	private final LejiaquanDetailActivity activity;
	private final Dialog dialog;

	CallDialogCallListener(LejiaquanDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// ACTION_DIAL only fills the dialer with activity.phone; the user still places the call.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phone)));
	}
}
