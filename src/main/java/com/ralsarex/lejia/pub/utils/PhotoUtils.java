/*
 * Places photos in a folder chosen by type inside the app's external files directory, falling back
 * to internal storage. Call prepareFolder before writing to a path from getPhotoPath, since
 * getPhotoPath does not create the folder.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;

import java.io.File;

/**
 * 照片存放目录的工具类
 */
public class PhotoUtils {

	/** 各类照片的目录名，按类型下标取 */
	private static final String[] FOLDERS = { "photo" };

	private static File getFolder(Context context, int type) {
		File base = context.getExternalFilesDir(null);
		// External storage can be unavailable, and then getExternalFilesDir returns null.
		if (base == null) {
			base = context.getFilesDir();
		}
		// Only type 0 exists in FOLDERS; any other index throws ArrayIndexOutOfBoundsException.
		return new File(base, FOLDERS[type]);
	}

	/**
	 * 建好某类照片的目录
	 */
	public static void prepareFolder(Context context, int type) {
		File folder = getFolder(context, type);
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	/**
	 * 某类照片里以name命名的照片文件路径
	 */
	public static String getPhotoPath(Context context, int type, String name) {
		// For example type 0 and name "car1" give a path ending in photo/car1.jpg.
		return new File(getFolder(context, type), name + ".jpg").getPath();
	}
}
