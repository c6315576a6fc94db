/*
 * Closes the photo-source dialog and asks TakePhotoUtiles to start the camera from the fragment's
 * host activity.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.view.View;

import com.ralsarex.lejia.pub.utils.TakePhotoUtiles;

/**
 * 拍照作头像：由所在页面打开相机，拍好后页面发出拍照广播
 */
class PickCameraListener implements View.OnClickListener {

	private final MyFragment fragment;
	private final Dialog dialog;

	PickCameraListener(MyFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		TakePhotoUtiles.takePhoto(fragment.getActivity());
	}
}
