/*
 * Receives the bytes written so far and the total body length while a request body uploads.
 */
package com.ralsarex.framework.net.fgview;

/**
 * 请求体上传进度，在主线程调用
 */
public interface ProgressListener {

    void onProgress(long written, long total);
}
