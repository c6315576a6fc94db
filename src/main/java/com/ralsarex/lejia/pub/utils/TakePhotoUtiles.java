/*
 * Builds fixed file paths for temporary media, launches the system camera to write a photo to one
 * of them, and reads that photo back as a scaled bitmap. getDefaultTempPath uses external storage
 * when it is mounted and the app's private files directory otherwise. It then adds the last
 * package segment as a folder, creating that folder if needed, and appends a file name chosen by
 * typeKind: 1 gives record.mp3, 0 gives image.jpg and any other value gives temp.txt. takePhoto
 * deletes the old image.jpg and asks the camera to save to that same path with request code
 * GET_PHOTO_FORM_CAMARA; afterwards, getImageFromCamara rebuilds the path and loads the file from
 * it.
 */
package com.ralsarex.lejia.pub.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

/**
 * @description 文件描述：拍照的工具类
 */
public class TakePhotoUtiles {

	/**
	 * These are request codes for startActivityForResult; the result handler must compare against
	 * GET_PHOTO_FORM_CAMARA to recognise a camera capture.
	 */
	public static final int GET_PHOTO_FROM_SYSTEM = 20;
	public static final int GET_PHOTO_FORM_CAMARA = 30;



	/**
	 * 判断是否有SD卡
	 * 
	 * @return
	 */
	public static boolean ExistSDCard() {
		// Only the MEDIA_MOUNTED state counts, so read-only, removed or unmounted storage sends
		// callers to the private files directory.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else
			return false;
	}

	public static String getDefaultTempPath(Context context, int typeKind) {
		String path = android.os.Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		// 如果没有SDCard，就放在应用私有文件目录下
		if (!ExistSDCard()) {
			// Without mounted external storage, the path falls back to the app's private files directory.
			path = context.getFilesDir().getAbsolutePath() + "/";
		} else {
			// 如果有sdcard，就放到外部存储下的应用目录
			path = path + "/data/com.lingkage.lejia/";
		}

		// 取包名的最后一段作为目录名
		String appname = "";
		appname = context.getPackageName();
		try {
			// Only the last package segment is kept, for example "com.ralsarex.lejia" becomes
			// "lejia". With no dot, lastIndexOf returns -1 and the whole name is kept.
			appname = appname.substring(appname.lastIndexOf(".") + 1,
					appname.length());
		} catch (Exception e) {
			appname = "temp";
		}
		// 对于语音文件而言，
		if (typeKind == 1) {
			// 创建文件夹
			path = path + appname;
			// Each branch creates the folder before returning the file path, so callers can write
			// the file without making the directory themselves.
			File file = new File(path);
			// 如果该文件夹不存在
			if (!file.exists())
				// 就创建该文件夹
				file.mkdirs();
			// 该文件夹下的录音文件路径
			path = path + "/record.mp3";
		} else if (typeKind == 0) {
			path = path + appname;
			File file = new File(path);
			if (!file.exists())
				file.mkdirs();
			path = path + "/image.jpg";
		} else {
			path = path + appname;
			File file = new File(path);
			if (!file.exists())
				file.mkdirs();
			path = path + "/temp.txt";
		}
		return path;

	}

	/**
	 * Works like getDefaultTempPath but names the file after timer, so each distinct timer gives a
	 * separate file; for example, timer "123" with typeKind 0 ends in /123.jpg. The external base
	 * ends in myimage with no trailing separator, so the package segment is appended directly
	 * after it. A null timer is concatenated as the text "null".
	 */
	public static String getDefaultTempPathByTimer(Context context, int typeKind,
			String timer) {
		String path = android.os.Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		if (!ExistSDCard()) {
			path = context.getFilesDir().getAbsolutePath() + "/";
		} else {
			path = path + "/data/com.lingkage.lejia/myimage";
		}

		String appname = "";

		appname = context.getPackageName();
		try {
			appname = appname.substring(appname.lastIndexOf(".") + 1,
					appname.length());
		} catch (Exception e) {
			appname = "temp";
		}
		if (typeKind == 1) {
			path = path + appname;
			File file = new File(path);
			if (!file.exists())
				file.mkdirs();
			path = path + "/" + timer + ".mp3";
		} else if (typeKind == 0) {
			path = path + appname;
			File file = new File(path);
			if (!file.exists())
				file.mkdirs();
			path = path + "/" + timer + ".jpg";
		} else {
			path = path + appname;
			File file = new File(path);
			if (!file.exists())
				file.mkdirs();
			path = path + "/" + timer + ".txt";
		}
		return path;
	}

	/**
	 * Deletes only the file for this typeKind and keeps the folder; because getDefaultTempPath
	 * runs first, the folder is created here if it is missing.
	 */
	public static void clearDefaultTempFile(Context context, int typeKind) {
		String pathString = getDefaultTempPath(context, typeKind);
		File file = new File(pathString);
		if (file.exists())
			file.delete();
	}


	 public static void takePhoto(Activity activity) {
	 
	 // Removing the old image first means that, after a cancelled capture, getImageFromCamara
	 // finds no file instead of an earlier photo.
	 TakePhotoUtiles.clearDefaultTempFile(activity, 0);
	 String path = getDefaultTempPath(activity, 0);
	 Log.e("takePhoto", "mediaInfo.tempImgPath ="
	 + path);
	 Intent mIntent = new Intent();
	 mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
	 Bundle mBundle = new Bundle();
	 File outFile = new File(path);
	 // The camera app writes the full-size image to this file URI given as EXTRA_OUTPUT instead of
	 // returning only a thumbnail in the result intent.
	 Uri imUri = Uri.fromFile(outFile);
	 mBundle.putParcelable(MediaStore.EXTRA_OUTPUT, imUri);
	 mIntent.putExtras(mBundle);
	 try {
		// When no activity can handle the intent, the exception is caught, a tip is shown and
		// nothing is launched.
		activity.startActivityForResult(mIntent,GET_PHOTO_FORM_CAMARA);
	} catch (Exception e) {
		e.printStackTrace();
		PubUtils.popTipOrWarn(activity,"无法获取拍摄的照片，请检查您的相机功能是否正常");
		return;
	}
	

	 }
		/**
		 * Returns null when no file exists at the image path; otherwise PicChooseUtil scales the
		 * file with 300 and 200 as its size arguments.
		 */
		public static Bitmap getImageFromCamara(Activity activity,AsyncBitmapLoader mybitmapManage) {
			System.gc();
			Bitmap bit_smallbmap=null;
			String defaultpath =getDefaultTempPath(activity, 0);
			 File file = new File(defaultpath);
			 if (file.exists()) {
				 Log.e("getImageFromCamara", "文件存在");
			// 加载本地小图片
				 bit_smallbmap=PicChooseUtil.getSmallPicFromPath(activity,defaultpath, 300, 200);
					Log.e("getImageFromCamara", "缩小图片");
			 }else{
			 Log.e("getImageFromCamara", "文件不存在 file="+file.getPath());
			
			 }
			return bit_smallbmap;
			 
		}

/**
 * 缩略图
 * @param imageFilePath
 * @return
 */
	public static Bitmap getSmallPicFromPath(Context context,AsyncBitmapLoader mbitmapLoader,String imageFilePath) {
		 	// Passes the bitmap that the loader's setImage2Roate returns for the path to
		 	// extractThumbnail at 130 by 130; the overload below takes the width and height from
		 	// the caller instead.
		 	return MyThumbnailUtils.extractThumbnail( mbitmapLoader.setImage2Roate(context,imageFilePath), 130, 130);
         
		}
	public static Bitmap getSmallPicFromPath(Context context,AsyncBitmapLoader mbitmapLoader,String imageFilePath,int width,int height) {
		 	return MyThumbnailUtils.extractThumbnail( mbitmapLoader.setImage2Roate(context,imageFilePath), width, height);
         
		}


}
