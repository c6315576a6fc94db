/*
 * Eagerly created singleton over the inherited ImageLoaderHolder, adding display as a shorter name
 * that forwards to the inherited displayImage.
 */
package com.ralsarex.lejia.pub.utils;

import android.widget.ImageView;

import com.ralsarex.framework.image.ImageLoaderHolder;

/**
 * 网络图片加载（Universal Image Loader，VehicleApp 中初始化）
 */
public class ImageLoader2 extends ImageLoaderHolder {

	private static final ImageLoader2 instance = new ImageLoader2();

	public static ImageLoader2 getInstance() {
		return instance;
	}

	public void display(String url, ImageView imageView) {
		displayImage(url, imageView);
	}
}
