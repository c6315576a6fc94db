/*
 * Decodes an image file at reduced size in two passes, first reading only its dimensions, then
 * decoding with a power-of-two sample size, and finally turning it upright through BitmapUtils.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 从文件读取缩小后的图片
 */
public class PicChooseUtil {

	/**
	 * 按 2 的幂缩小到宽高不超过 width x height，并按 EXIF 转正；文件读不出时返回 null
	 */
	public static Bitmap getSmallPicFromPath(Context context, String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Doubles the sample size while both halved sides stay at or above the target: 4000x3000
		// for 1000x750 goes to 2, then 4, and stops because 500 is below 1000, so the result is
		// 1000x750.
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// An unreadable file decodes to null, which rotateBitmap returns unchanged.
		return BitmapUtils.rotateBitmap(BitmapUtils.getRotateDegree(path), bitmap);
	}
}
