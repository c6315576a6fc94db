/*
 * Compresses a Bitmap to JPEG bytes in memory so it can be sent as an upload body.
 */
package com.ralsarex.lejia.pub.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片转字节数组（JPEG）用于上传
 */
public class BitmapBytesUtils {

	public static byte[] toBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 90 of 100 trades some size for detail; the bitmap itself is left unchanged.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}
}
