/*
 * Loads a photo file into a Bitmap and turns it upright, with the decoding done by BitmapFactory
 * and the rotation by BitmapUtils.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 本地图片读取
 */
public class AsyncBitmapLoader {

	/**
	 * 读取图片并按 EXIF 旋转角度转正
	 */
	public Bitmap setImage2Roate(Context context, String path) {
		// Decodes at full size on the calling thread; a file that cannot be decoded gives null,
		// which rotateBitmap returns unchanged.
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		return BitmapUtils.rotateBitmap(BitmapUtils.getRotateDegree(path), bitmap);
	}
}
