/*
 * Scales a bitmap and centre-crops it to the requested size through ThumbnailUtils, returning null
 * for a null source.
 */
package com.ralsarex.lejia.pub.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * 缩略图：居中裁剪成指定大小
 */
public class MyThumbnailUtils {

	public static Bitmap extractThumbnail(Bitmap source, int width, int height) {
		if (source == null) {
			return null;
		}
		return ThumbnailUtils.extractThumbnail(source, width, height);
	}
}
