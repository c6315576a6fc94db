/*
 * Holds decoded bitmaps in a map of soft references keyed by path, so the garbage collector may
 * drop them under memory pressure. displayImage serves a live cached bitmap at once, and otherwise
 * clears the view and starts an ImageLoadThread. putBitmap stores results, and loadBitmap decodes
 * a downsampled bitmap from a file and passes it to BitmapUtils with the degree read from that
 * file.
 */
package com.ralsarex.lejia.weibaopic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralsarex.lejia.pub.utils.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {
	public final String tag = getClass().getSimpleName();
	private HashMap<String, SoftReference<Bitmap>> cache;

	public BitmapCache() {
		cache = new HashMap<String, SoftReference<Bitmap>>();
	}

	/**
	 * Decodes in two passes: a bounds-only pass to get the size, then a decode with inSampleSize
	 * set to the smallest power of two that brings both sides to 256 or less. For example, with
	 * 1000x800, shifts 0 and 1 leave 1000 and 500 above 256, and shift 2 gives 250x200, so
	 * inSampleSize is 4.
	 */
	public Bitmap loadBitmap(String path) throws IOException {
		int degree = BitmapUtils.getRotateDegree(path);
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, opt);
		bis.close();
		final int REQUIRED_SIZE = 256;
		int width = opt.outWidth;
		int height = opt.outHeight;
		int scale = 0;
		while (true) {
			if ((width >> scale) <= REQUIRED_SIZE && (height >> scale) <= REQUIRED_SIZE) {
				break;
			}
			scale++;
		}
		// A new stream is needed because the bounds pass consumed the first one.
		BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(new File(path)));
		opt.inSampleSize = (int) Math.pow(2.0, scale);
		opt.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeStream(bis2, null, opt);
		bis2.close();
		return BitmapUtils.rotateBitmap(degree, bmp);
	}

	/**
	 * Uses the first path when it is non-empty, else the second. A soft reference that has been
	 * cleared counts as a miss.
	 */
	public void displayImage(ImageView imageOne, String imagePathOne, String imagePathTwo, ImageLoadListener listener) {

		// 两个路径都没有图片
		if (TextUtils.isEmpty(imagePathOne) && TextUtils.isEmpty(imagePathTwo)) {
			return;
		}
		String url; // 图片url
		boolean isOne; // 是否使用第一个路径
		// 第一个路径有图片
		if (!TextUtils.isEmpty(imagePathOne)) {
			isOne = true;
			url = imagePathOne;

		} else { // 第一个路径没有图片,使用第二个路径
			isOne = false;
			url = imagePathTwo;
		}

		if (cache.containsKey(url)) {
			Bitmap bitmap = cache.get(url).get();
			if (bitmap != null) {
				if (listener != null) {
					listener.onImageLoad(imageOne, bitmap, imagePathTwo);
				}
				imageOne.setImageBitmap(bitmap);
				return;
			}
		}

		// Cleared first, so the view shows no earlier image while the thread runs.
		imageOne.setImageBitmap(null);
		// 缓存中没有，开启线程加载
		ImageLoadThread thread = new ImageLoadThread(this, isOne, imagePathOne, imagePathTwo, url, listener, imageOne);
		thread.start();

	}

	/**
	 * 将url对应的图片放入缓存
	 * 
	 * @param url
	 * @param bitmap
	 */
	public void putBitmap(String url, Bitmap bitmap) {
		if (!TextUtils.isEmpty(url) && bitmap != null) {
			SoftReference<Bitmap> soft = new SoftReference<Bitmap>(bitmap);
			cache.put(url, soft);
		}
	}

	/**
	 * Created when the cache is constructed, so it posts to the looper of that thread.
	 */
	public Handler handler = new Handler();
}
