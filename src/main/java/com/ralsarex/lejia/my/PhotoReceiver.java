/*
 * When the camera broadcast arrives, loads the captured photo and converts it to bytes under a
 * generated jpg name, storing both on MyFragment. It then uploads them as the head photo.
 */
package com.ralsarex.lejia.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.AsyncBitmapLoader;
import com.ralsarex.lejia.pub.utils.BitmapBytesUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.TakePhotoUtiles;

/**
 * 拍照完成的广播：取拍好的照片缩小后上传为头像
 */
class PhotoReceiver extends BroadcastReceiver {

	private final MyFragment fragment;

	PhotoReceiver(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A detached fragment has no activity to read the photo with, so the broadcast is dropped.
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.bitmap = TakePhotoUtiles.getImageFromCamara(fragment.getActivity(), new AsyncBitmapLoader());
		if (fragment.bitmap == null) {
			CommonUtils.showToast(context, R.string.tip_no_picture);
			return;
		}
		fragment.imageBytes = BitmapBytesUtils.toBytes(fragment.bitmap);
		fragment.imageName = CommonUtils.generateFileName("jpg");
		// The bitmap is recycled once its bytes are taken, and the upload uses the byte copy.
		// fragment.bitmap must not be drawn after this point.
		fragment.bitmap.recycle();
		fragment.uploadHeadPhoto(fragment.imageBytes, fragment.imageName);
	}
}
