/*
 * Click handler for the album choice in the photo dialog. It closes the dialog, then launches
 * ChoosePicActivity from the order submit activity.
 */
package com.ralsarex.lejia.weibao;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.weibaopic.ChoosePicActivity;

/**
 * 从相册选图：打开相册选择页
 */
class AlbumOptionListener implements View.OnClickListener {

	private final WBOrderSubmitActivity activity;
	private final Dialog dialog;

	AlbumOptionListener(WBOrderSubmitActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before launching, so it is not still open over the activity on
		// return.
		dialog.dismiss();
		activity.launch(new Intent(activity, ChoosePicActivity.class));
	}
}
