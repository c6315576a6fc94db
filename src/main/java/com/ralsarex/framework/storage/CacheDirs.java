/*
 * Resolves a cache root once when the class loads. It prefers the app's external cache directory
 * and otherwise uses the external storage root, then derives image and data paths under it. The
 * ensure methods check the storage state on every call and create the chosen directory when it is
 * absent. They return either the primary path or a fallback under the download cache directory,
 * and the String and File variants choose the same way.
 */
package com.ralsarex.framework.storage;

import android.os.Environment;

import com.ralsarex.framework.App;

import java.io.File;

/**
 * 描述：Sdcard缓存目录
 */
public class CacheDirs {
    /**
     * Must stay declared above imageDir and dataDir, because static fields initialise in textual
     * order; moved below, those paths would be built from null, as "null/img".
     */
    private static final String cacheRoot = resolveCacheRoot();

    /**
     * 图片缓存目录
     */
    public static final String imageDir = cacheRoot + "/img";

    /**
     * 数据缓存目录
     */
    public static final String dataDir = cacheRoot + "/data";

    /**
     * fall back 的缓存根目录
     */
    public static final String fallbackRoot = Environment.getDownloadCacheDirectory().getPath() + "/linkage";

    /**
     * 数据缓存目录
     */
    public static final String dataFallbackDir = fallbackRoot + "/data";

    /**
     * 解析可用的缓存根目录，优先使用应用的外部缓存目录
     *
     * @return
     */
    private static String resolveCacheRoot() {
        // Runs during class initialisation, so App.getInstance() must already be usable when
        // CacheDirs is first touched.
        File cacheRoot = App.getInstance().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and the exists
        // check also rejects a path that is not there.
        if (null != cacheRoot && cacheRoot.exists()) {
            return cacheRoot.getAbsolutePath();
        }

        //通常情况下外部存储器都不会为null
        //在极端情况下，我们暂时使用这里来作为返回结果
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取当前Sdcard下目标路径
     *
     * @param path
     * @return
     */
    public static final String resolvePath(final String path) {
        // No mount check or directory creation happens here, so "logs/a.txt" simply becomes
        // cacheRoot + "/logs/a.txt".
        return cacheRoot + "/" + path;
    }

    // [图片缓存]****************************************************STRAT

    /**
     * @return 存储器已挂载时返回图片缓存目录路径，否则返回 fall back 的缓存根目录
     */
    public static String ensureImageDir() {
        // Only MEDIA_MOUNTED counts, so a read-only or removed state takes the fallback branch.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(imageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            return imageDir;

        } else {
            //对应用开发来说是： 开发人员应该及时删除用不到的文件来释放存储空间
            File file = new File(fallbackRoot);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Unlike the mounted branch, no "/img" subfolder is appended, so images land directly
            // in fallbackRoot beside its "/data" folder.
            return fallbackRoot;
        }
    }

    /**
     * 若图片缓存根目录失效，则切换到临时目录
     *
     * @return
     */
    public static File ensureImageDirFile() {
        File file = new File(imageDir);
        // Any state other than MEDIA_MOUNTED switches to the fallback,
        // like ensureImageDir.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(fallbackRoot);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    // [数据缓存]****************************************************START

    public static String ensureDataDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(dataDir);

            if (!file.exists()) {
                file.mkdirs();
            }
            return dataDir;
        } else {
            //对应用开发来说是： 开发人员应该及时删除用不到的文件来释放存储空间
            File file = new File(dataFallbackDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            return dataFallbackDir;
        }
    }

    /**
     * 若数据缓存根目录失效，则切换到临时目录
     *
     * @return
     */
    public static File ensureDataDirFile() {
        File file = new File(dataDir);
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(dataFallbackDir);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

}
