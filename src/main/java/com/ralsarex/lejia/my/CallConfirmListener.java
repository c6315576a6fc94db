/*
 * Handles the confirm button of the customer-service call dialog: it closes the dialog and opens
 * the dialer with the number already entered.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打客服电话对话框的确定：关闭对话框并拨号
 */
class CallConfirmListener implements View.OnClickListener {

	private final MyFragment fragment;
	private final Dialog dialog;
	private final String phone;

	CallConfirmListener(MyFragment fragment, Dialog dialog, String phone) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}
}
