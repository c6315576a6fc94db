/*
 * Implements the update library's HttpManager on OkHttp: asyncGet puts params into the URL,
 * asyncPost sends them as a form body, and download streams a file through DownloadCallback to
 * filePath and fileName. Each method enqueues its request, so results reach the library's
 * callbacks on OkHttp's worker threads, not the caller's thread. Every request goes through one
 * static client that each constructor call rebuilds from baseClient with
 * ApiClient.HeaderInterceptor added.
 */
package com.ralsarex.huijia.api;

import android.support.annotation.NonNull;

import com.ralsarex.update_app.HttpManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUpdateClient implements HttpManager {

    /**
     * Clients made with newBuilder from this one share its connection pool and dispatcher, so
     * rebuilding httpClient per instance opens no new pools.
     */
    private static final OkHttpClient baseClient = new OkHttpClient();

    /**
     * Until a constructor runs, this is baseClient itself, without the header interceptor.
     */
    private static OkHttpClient httpClient = baseClient;

    /**
     * The client is static and reassigned here. Each new instance rebuilds it from the base
     * client, and all instances see the result.
     */
    public OkHttpUpdateClient() {
        httpClient = baseClient.newBuilder().addInterceptor(new ApiClient.HeaderInterceptor()).build();
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        String getUrl = UrlUtils.appendQuery(url, params);
        Request request = new Request.Builder().url(getUrl).build();
        // enqueue returns at once; the anonymous callback runs later on an OkHttp dispatcher
        // thread.
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for every HTTP status, so error bodies are passed on as
                // text too; string() reads the whole body into memory and closes it.
                callback.onResponse(response.body().string());
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        FormBody.Builder headerBuilder = new FormBody.Builder();
        // A null map leaves the form empty, so the POST still goes out with an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(headerBuilder.build()).build();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(response.body().string());
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String filePath, @NonNull String fileName, @NonNull final FileCallback callback) {
        Request request = new Request.Builder().url(url).build();
        // onBefore runs on the caller's thread before the request is queued, so it comes before
        // any progress, error or result callback.
        callback.onBefore();
        httpClient.newCall(request).enqueue(new DownloadCallback(filePath, fileName) {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onProgress(float progress, long total) {
                // A negative progress from DownloadCallback becomes an error with the fixed
                // message instead of a progress update.
                if (progress < 0) {
                    callback.onError("下载失败");
                } else {
                    callback.onProgress(progress, total);
                }
            }

            @Override
            public void onDownloaded(File file) {
                // The finished File is handed to the library as the download result.
                callback.onResponse(file);
            }
        });

    }
}
