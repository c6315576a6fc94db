package com.ralsarex.lejia.weibaopic;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约时选的备注图片：图片路径、对应的缩略图，以及已生成缩略图的张数
 */
public class PicStore {

	/** 已选图片的路径 */
	public static List<String> paths = new ArrayList<String>();
	/** 已生成的缩略图，与 paths 一一对应 */
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	/** 已生成缩略图的张数 */
	public static int position = 0;
}
