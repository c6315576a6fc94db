package com.ralsarex.lejia.home.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 留在本页
 */
class CancelClickListener implements View.OnClickListener {

	private final AllServiceActivity activity;
	private final Dialog dialog;

	CancelClickListener(AllServiceActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
