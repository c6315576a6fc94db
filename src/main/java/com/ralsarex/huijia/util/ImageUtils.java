/*
 * Sends a media-scanner broadcast from the application context so the image file is indexed and
 * appears in the gallery.
 */
package com.ralsarex.huijia.util;

import android.content.Intent;
import android.net.Uri;

import com.ralsarex.framework.App;

import java.io.File;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 通知系统相册收录该图片
     */
    public static void saveToAlbum(String path) {
        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
