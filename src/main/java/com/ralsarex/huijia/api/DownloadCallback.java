/*
 * Writes an OkHttp response body to a file, by default a fixed name under a cache root, posts
 * progress to the main thread as each chunk is written, and then hands the finished file to
 * onDownloaded. A non-success status or any exception while saving or in onDownloaded is passed to
 * onFailure as an IOException. Subclasses supply onDownloaded and onFailure and may override
 * onProgress or downloadFile.
 */
package com.ralsarex.huijia.api;

import com.ralsarex.framework.storage.CacheDirs;
import com.ralsarex.huijia.util.MainThreadExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 下载文件回调
 */

public abstract class DownloadCallback implements Callback {

    private String dirPath = CacheDirs.fallbackRoot;
    private String fileName = "roadly.apk";

    public DownloadCallback() {
    }

    public DownloadCallback(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An error status, or any failure while saving or in onDownloaded, is reported to onFailure.
        try {
            if (!response.isSuccessful()) {
                // The body will not be read, so the response is closed before the status is turned
                // into an exception.
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            File file = downloadFile(response);
            onDownloaded(file);
        } catch (Exception ex) {
            ex.printStackTrace();
            // onFailure is called on the thread that delivered the response, not the main thread,
            // and always receives an IOException, wrapping anything else.
            onFailure(call, ex instanceof IOException ? (IOException) ex : new IOException(ex));
        }
    }

    public abstract void onDownloaded(File file);

    /**
     * onResponse goes through this method for every successful status, so overriding it changes
     * how every download is stored.
     */
    public File downloadFile(Response response) throws Exception {
        return saveBody(response);
    }

    public File saveBody(Response response) throws IOException {
        InputStream is = null;
        // The body is copied in 2048-byte chunks, and each chunk posts one progress update.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            final long totalBytes = response.body().contentLength();
            long current = 0;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            // FileOutputStream truncates, so an existing file with the same name is replaced.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                current += len;
                fos.write(buf, 0, len);

                // The running total is copied into a final local because the Runnable runs later;
                // 4096 of 8192 bytes is reported as 0.5.
                final long c = current;
                MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        onProgress(c * 1.0f / totalBytes, totalBytes);
                    }
                });

            }
            fos.flush();
            return file;
        } finally {
            // Close errors are swallowed so they cannot hide the returned file or the exception
            // already being thrown.
            try {
                response.body().close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Does nothing by default; it is invoked on the main thread.
     */
    public void onProgress(float progress, long total) {
    }
}
