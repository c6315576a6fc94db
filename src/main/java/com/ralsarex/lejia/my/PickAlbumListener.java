/*
 * Closes the photo-source dialog and opens the system image picker on external media. The picker
 * is started from the fragment, so the result comes back with the request code
 * TakePhotoUtiles.GET_PHOTO_FROM_SYSTEM.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ralsarex.lejia.pub.utils.TakePhotoUtiles;

/**
 * 从相册选择头像：打开系统相册，结果回到 MyFragment.onActivityResult
 */
class PickAlbumListener implements View.OnClickListener {

	private final MyFragment fragment;
	private final Dialog dialog;

	PickAlbumListener(MyFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first keeps the dialog from still showing when the user returns from the
		// picker.
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		fragment.startActivityForResult(intent, TakePhotoUtiles.GET_PHOTO_FROM_SYSTEM);
	}
}
