/*
 * Callback that receives the target view, the decoded bitmap and a path once a background load
 * finishes.
 */
package com.ralsarex.lejia.weibaopic;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * BitmapCache 载入图片后的回调
 */
public interface ImageLoadListener {

	void onImageLoad(ImageView imageView, Bitmap bitmap, String path);
}
