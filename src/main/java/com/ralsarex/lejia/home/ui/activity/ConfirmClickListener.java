/*
 * Closes the given dialog first, then calls the activity's superOnBackPressed to leave the page.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 放弃修改并离开
 */
class ConfirmClickListener implements View.OnClickListener {

	private final AllServiceActivity activity;
	private final Dialog dialog;

	ConfirmClickListener(AllServiceActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.superOnBackPressed();
	}
}
