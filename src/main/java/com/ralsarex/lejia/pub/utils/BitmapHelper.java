/*
 * Lazily created singleton that registers a saved photo with the system media scanner and reads
 * photos back upright through AsyncBitmapLoader.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

/**
 * 拍照图片的保存与读取
 */
public class BitmapHelper {

	/**
	 * Created on the first getInstance call; the class keeps no other state.
	 */
	private static BitmapHelper instance;

	public static synchronized BitmapHelper getInstance() {
		if (instance == null) {
			instance = new BitmapHelper();
		}
		return instance;
	}

	/**
	 * 把拍好的照片登记到系统相册
	 */
	public void savePhoto(Context context, String path) {
		// The null arguments mean no MIME type is given and no completion callback is received, so
		// the call returns while the scan runs in the background.
		MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
	}

	/**
	 * 读取图片并按 EXIF 转正
	 */
	public Bitmap decodeFile(Context context, String path) {
		return new AsyncBitmapLoader().setImage2Roate(context, path);
	}
}
