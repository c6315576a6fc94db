/*
 * Gives one shared entry point to the Universal Image Loader singleton. Every display call goes
 * through getImageLoader, which initialises the loader with the library's default configuration
 * for the App instance the first time it finds the loader uninitialised.
 */
package com.ralsarex.framework.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralsarex.framework.App;

/**
 * 图片加载器的统一入口；应用未初始化加载器时按默认配置初始化
 */
public class ImageLoaderHolder {

    private static final ImageLoaderHolder instance = new ImageLoaderHolder();

    public static ImageLoaderHolder getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        ImageLoader loader = ImageLoader.getInstance();
        // An application that already configured the loader keeps its own configuration; this only
        // fills in when nothing was set.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(App.getInstance()));
        }
        return loader;
    }

    public void displayImage(String url, ImageView imageView) {
        getImageLoader().displayImage(url, imageView);
    }

    /**
     * 加载中、地址为空或加载失败时显示drawableId
     */
    public void displayImage(String url, ImageView imageView, int drawableId) {
        // Options are built anew on each call; one placeholder serves for loading, empty and
        // failed addresses, and results are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableId)
                .showImageForEmptyUri(drawableId)
                .showImageOnFail(drawableId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        getImageLoader().displayImage(url, imageView, options);
    }
}
