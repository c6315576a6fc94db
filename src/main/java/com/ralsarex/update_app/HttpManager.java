/*
 * Network work the version-update code needs, with results reported through callbacks rather than
 * return values: text requests end in Callback, and file downloads in FileCallback.
 * UpdateAppManager does not rely on the thread a callback runs on and moves its UI work onto the
 * main thread itself.
 */
package com.ralsarex.update_app;

import java.io.File;
import java.util.Map;

/**
 * 版本更新使用的网络接口：检查更新的请求和安装包下载
 */
public interface HttpManager {

    /**
     * GET 请求，params 拼在地址后
     */
    void asyncGet(String url, Map<String, String> params, Callback callback);

    /**
     * 表单 POST 请求
     */
    void asyncPost(String url, Map<String, String> params, Callback callback);

    /**
     * 下载文件到 filePath/fileName
     */
    void download(String url, String filePath, String fileName, FileCallback callback);

    /**
     * 请求结果
     */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * 下载进度和结果
     */
    interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
