/*
 * Decodes images at a reduced size and caches them by path in a static map that all callers share.
 * Both methods synchronize on the class.
 */
package com.ralsarex.lejia.weibaopic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 备注图片的缩略图：按路径解码为不超过 800 像素的图片并缓存
 */
public class PicStoreHelper {

	private static final int MAX_SIZE = 800;
	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	/**
	 * 取图片的缩略图，解码失败时为 null
	 */
	public static synchronized Bitmap loadThumbnail(String path) {
		Bitmap bitmap = cache.get(path);
		if (bitmap != null) {
			return bitmap;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample until both sides fit within 800; a 3000x2000 image ends at sample 4
		// and decodes to about 750x500.
		while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		bitmap = BitmapFactory.decodeFile(path, options);
		// Failed decodes are not cached, so the next call tries again.
		if (bitmap != null) {
			cache.put(path, bitmap);
		}
		return bitmap;
	}

	/**
	 * 清除缓存的缩略图
	 */
	public static synchronized void clearCache() {
		cache.clear();
	}
}
