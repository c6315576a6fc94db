/*
 * Closes the image-source dialog and starts the camera with its output set to the temp path for
 * slot 0, so the photo is written to that file.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.ralsarex.lejia.pub.utils.TakePhotoUtiles;

import java.io.File;

/**
 * 拍照作爱车图片：照片存到第 0 张照片的路径，结果回到 onActivityResult（请求码 0x1e）
 */
class PickFromCameraListener implements View.OnClickListener {

	private final MyAddOrEditCarActivity activity;
	private final Dialog dialog;

	PickFromCameraListener(MyAddOrEditCarActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT set, the camera writes the photo to this file. The 0x1e result handler
		// reads the picture from the same path.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(TakePhotoUtiles.getDefaultTempPath(activity, 0))));
		activity.startActivityForResult(intent, 0x1e);
	}
}
