/*
 * Camera choice in the photo dialog: closes the dialog, then asks the order submit activity to
 * take a photo.
 */
package com.ralsarex.lejia.weibao;

import android.app.Dialog;
import android.view.View;

/**
 * 拍照：打开相机
 */
class CameraOptionListener implements View.OnClickListener {

	private final WBOrderSubmitActivity activity;
	private final Dialog dialog;

	CameraOptionListener(WBOrderSubmitActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.takePhoto();
	}
}
