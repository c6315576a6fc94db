/*
 * Routes every image request through the framework's ImageLoaderHolder after passing the URL
 * through HuijiaUtils.resolveDynamicUrl. The card and list variants also insert a size suffix from
 * ImageUrlSuffix before loading, and loadBitmap returns a decoded bitmap through the nested
 * BitmapCallback instead of binding it to a view. One shared instance serves all callers.
 */
package com.ralsarex.huijia.pub;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralsarex.framework.image.ImageLoaderHolder;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * <p>
 * 自定义图片加载器封一下
 *
 */
public class ImageLoaderHelper {
	
	private static ImageLoaderHelper instance = new ImageLoaderHelper();
	
	private ImageLoaderHelper() {
	}
	
	public static ImageLoaderHelper getInstance() {
		return instance;
	}
	
	/**
	 * 根据原始地址去加载
	 */
	public void displayImage(String url, ImageView imageView) {
		// An empty URL returns before the loader is called, so the ImageView is not touched here.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if ("https://m.app.example/api/v3/app/rest/".contains("m-pre") && !url.contains("pre_img")) {
			url = url.replace("image.cdn.example", "image.cdn.example/pre_img");
			Logger.log("===================" + url);
		}
		/** ImageLoaderHolder基础组件提供的统一展示方法 **/
		ImageLoaderHolder.getInstance().displayImage(HuijiaUtils.resolveDynamicUrl(url), imageView);
	}
	
	/**
	 * Has no empty-URL check, unlike displayImage, and passes drawableId through as the third
	 * argument.
	 */
	public void displayImageWithSize(String url, ImageView imageView, int drawableId){
		/** ImageLoaderHolder基础组件提供的统一展示方法 **/
		ImageLoaderHolder.getInstance().displayImage(HuijiaUtils.resolveDynamicUrl(url), imageView, drawableId);
	}
	
	/**
	 * 作为卡片图加载
	 */
	public void displayCardImage(String url, ImageView imageView) {
		// The URL is resolved here and again inside displayImageWithSuffix, so it passes through
		// resolveDynamicUrl twice before the suffix is added.
		displayImageWithSuffix(HuijiaUtils.resolveDynamicUrl(url), imageView, ImageUrlSuffix.TYPE_CARD);
	}
	
	/**
	 * 按列表图尺寸加载
	 */
	public void displayListImage(String url, ImageView imageView) {
		displayImageWithSuffix(HuijiaUtils.resolveDynamicUrl(url), imageView, ImageUrlSuffix.TYPE_LIST);
	}
	
	/**
	 * 根据类型加载图片
	 */
	private void displayImageWithSuffix(String url, ImageView imageView, int type) {
		/** ImageLoaderHolder基础组件提供的统一展示方法 **/
		url = HuijiaUtils.resolveDynamicUrl(url);
		// The suffix is added after resolving; for example, a list image ".../a.jpg" becomes
		// ".../a_300_300.jpg".
		url = ImageUrlSuffix.appendSizeSuffix(url, type);
		ImageLoaderHolder.getInstance().displayImage(url, imageView);
	}
	
	public void loadBitmap(String uri, final BitmapCallback callback) {
		// Only onLoadingComplete reaches the callback. A failed or cancelled load never calls it,
		// and a null callback throws only when loading completes.
		ImageLoaderHolder.getInstance().getImageLoader().loadImage(HuijiaUtils.resolveDynamicUrl(uri), new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				callback.onBitmapLoaded(loadedImage);
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
	}
	
	public interface BitmapCallback {
		void onBitmapLoaded(Bitmap bitmap);
	}
}
