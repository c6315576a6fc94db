/*
 * Background image load: tries url first. If that fails, isOne is set and a second path exists, it
 * tries pathTwo. A decoded bitmap is cached under the path that worked, then posted to the cache's
 * handler for display.
 */
package com.ralsarex.lejia.weibaopic;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 在后台线程载入图片：第一个路径载入失败时改用第二个路径，载入后存入缓存并显示
 */
class ImageLoadThread extends Thread {

	private final BitmapCache cache;
	private final boolean isOne;
	private final String pathOne;
	private final String pathTwo;
	private final String url;
	private final ImageLoadListener listener;
	private final ImageView imageView;

	ImageLoadThread(BitmapCache cache, boolean isOne, String pathOne, String pathTwo, String url,
			ImageLoadListener listener, ImageView imageView) {
		this.cache = cache;
		this.isOne = isOne;
		this.pathOne = pathOne;
		this.pathTwo = pathTwo;
		this.url = url;
		this.listener = listener;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		Bitmap bitmap = load(url);
		String loadedUrl = url;
		if (bitmap == null && isOne && pathTwo != null) {
			bitmap = load(pathTwo);
			loadedUrl = pathTwo;
		}
		if (bitmap == null) {
			// When both loads fail, nothing is cached and the view keeps its current image.
			return;
		}
		cache.putBitmap(loadedUrl, bitmap);
		final Bitmap result = bitmap;
		// The view update is posted through the cache's handler rather than made on this worker
		// thread.
		cache.handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onImageLoad(imageView, result, pathTwo);
				}
				imageView.setImageBitmap(result);
			}
		});
	}

	private Bitmap load(String path) {
		try {
			return cache.loadBitmap(path);
		} catch (Exception e) {
			return null;
		}
	}
}
