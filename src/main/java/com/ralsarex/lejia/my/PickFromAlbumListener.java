/*
 * Closes the image-source dialog and starts the system image picker from MyAddOrEditCarActivity
 * for a result.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 从相册选择爱车图片，结果回到 onActivityResult（请求码 0x14）
 */
class PickFromAlbumListener implements View.OnClickListener {

	private final MyAddOrEditCarActivity activity;
	private final Dialog dialog;

	PickFromAlbumListener(MyAddOrEditCarActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The activity's result handler must match this same request code to receive the picked
		// image.
		activity.startActivityForResult(intent, 0x14);
	}
}
