/*
 * Reads the EXIF orientation of an image file and rotates a decoded Bitmap by that angle, so
 * callers first call getRotateDegree with the path and then pass its result to rotateBitmap.
 */
package com.ralsarex.lejia.pub.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 照片旋转：读取 EXIF 中的旋转角度并把图片转正
 */
public class BitmapUtils {

	public static int getRotateDegree(String path) {
		try {
			// A missing tag falls back to ORIENTATION_NORMAL, which like the flip values reaches
			// the default branch and gives 0.
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			// An unreadable file is treated as needing no rotation.
			return 0;
		}
	}

	public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		// Returns the same instance when there is nothing to do, so callers must not assume they
		// get a new bitmap.
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// The filtered copy swaps width and height for 90 and 270, e.g. 4000x3000 becomes
		// 3000x4000; the source bitmap is not recycled here.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
