/*
 * Downloads one URL to a local file on an AsyncTask worker thread and reports the outcome to a
 * DownloadListener. doInBackground runs download, which opens an HttpURLConnection and reads the
 * whole body into memory through readStream. It then writes the bytes to filePath with saveToFile.
 * After every chunk, readStream posts a running byte count to a ProgressHandler, which calls
 * onProgress with the Content-Length total. A null result means success, so onPostExecute calls
 * onDownloaded; an exception message calls onFailed instead.
 */
package com.ralsarex.huijia.api;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ralsarex.framework.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载工具
 */
public class FileDownloadTask extends AsyncTask<Void, Void, String> {
    private String filePath;
    private String url;
    private File file;

    private DownloadListener listener;

    public interface DownloadListener {
        void onDownloaded(File result);
        void onFailed(String err);
        void onProgress(long percent, long max);
    }

    private long totalSize;

    /**
     * The parent directory is created up front so that saveToFile can open its FileOutputStream.
     * The ProgressHandler is built here with the no-argument Handler constructor, so it binds to
     * the Looper of the thread that constructs the task, and onProgress runs on that thread.
     */
    public FileDownloadTask(String url, String filePath, DownloadListener listener) {
        this.url = url;
        this.filePath = filePath;
        file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        this.listener = listener;
        handler = new ProgressHandler(listener);
    }

    private void download() throws Exception {
        URL servletUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) servletUrl.openConnection();
        InputStream is = null;
        try {
            conn.setConnectTimeout(20000);  // 指定连接超时时间为20秒钟
            conn.setReadTimeout(20000);    // 设置读数据超时为20秒钟
            is = conn.getInputStream();
            Logger.log("CC", "文件大小：" + conn.getContentLength());
            // getContentLength returns -1 when the server sends no length, and that value reaches
            // listeners as max. It is stored before readStream starts, so the first progress
            // message already sees it.
            totalSize = conn.getContentLength();
            handler.setTotalLength(totalSize);
            byte[] buffer = readStream(is);
            saveToFile(buffer);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            conn.disconnect();
        }
    }

    public byte[] readStream(InputStream inputStream) throws IOException {
        //创建一个Buffer字符串
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        //每次读取的字符串长度，如果为-1，代表全部读取完毕
        int len = 0;
        //创建一个Buffer字符串
        byte[] buffer = new byte[1024];
        long step = 0;
        while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
            //注意：不能用outSteam.write(buffer)把数据写到输出流中，因为buffer中会有空数据的
            outSteam.write(buffer, 0, len);
            // step is cumulative: chunks of 1024, 1024 and 300 bytes post 1024, 2048 and 2348, so
            // onProgress gets the bytes read so far, not a percentage.
            step += len;
            Message message = handler.obtainMessage();
            message.obj = step;
            handler.sendMessage(message);
        }
        return outSteam.toByteArray();
    }

    public void saveToFile(byte[] data) throws Exception {
        FileOutputStream outputStream = new FileOutputStream(filePath);
        try {
            outputStream.write(data);
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        String err = null;
        try {
            download();
        } catch (Exception e) {
            e.printStackTrace();
            // Some exceptions carry no message, so toString supplies at least the class name. This
            // non-empty string is what makes notifyResult choose onFailed.
            err = TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage();
        }
        return err;
    }

    @Override
    protected void onPostExecute(String err) {
        notifyResult(err);
    }

    protected void notifyResult(String err) {
        if (listener != null) {
            if (!TextUtils.isEmpty(err)) {
                listener.onFailed(err);
            } else {
                listener.onDownloaded(file);
            }
        }
    }

    private ProgressHandler handler;

    private static class ProgressHandler extends Handler {
        private WeakReference<DownloadListener> listenerRef;
        long totalLength;
        public ProgressHandler(DownloadListener listener) {
            listenerRef = new WeakReference<DownloadListener>(listener);
        }

        public void setTotalLength(long totalLength) {
            this.totalLength = totalLength;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listenerRef.get() != null) {
                // msg.obj holds the Long boxed from step and is unboxed by the cast. Nothing is
                // reported once the weakly held listener has been collected.
                listenerRef.get().onProgress((long) msg.obj, totalLength);
            }
        }
    }

    /**
     * After a cancel, AsyncTask skips onPostExecute, so the listener gets neither onDownloaded nor
     * onFailed.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
