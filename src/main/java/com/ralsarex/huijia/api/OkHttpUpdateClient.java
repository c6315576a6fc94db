package com.ralsarex.huijia.api;

import android.support.annotation.x;

import c.ab;
import c.ad;
import c.e;
import c.f;
import c.r;
import c.y;

import com.ralsarex.update_app.HttpManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Implements the update module's HttpManager on top of the shared static client.
 */
public class OkHttpUpdateClient implements HttpManager {

    private static y httpClient = new y();

    /**
     * The client is static and reassigned here. Each new instance rebuilds it from the current
     * shared one, and all instances see the result.
     */
    public OkHttpUpdateClient() {
        httpClient = httpClient.z().a(new Interceptors.HeaderInterceptor()).c();
    }

    @Override
    public void asyncGet(@x String url, @x Map<String, String> params, @x final Callback callback) {
        String getUrl = UrlUtils.appendQuery(url, params);
        ab request = new ab.a_2().a(getUrl).d();
        httpClient.a(request).a(new f() {
            @Override
            public void onFailure(e call, IOException e) {
                // getMessage can return null, so onError may receive null.
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(e call, ad response) throws IOException {
                // Every delivered response reaches onResponse. No status code is checked here.
                callback.onResponse(response.h().string());
            }
        });
    }

    @Override
    public void asyncPost(@x String url, @x Map<String, String> params, @x final Callback callback) {
        r.a_2 headerBuilder = new r.a_2();
        // Null params add nothing. Each entry is passed on in the map's iteration order.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                headerBuilder.a(entry.getKey(), entry.getValue());
            }
        }
        ab request = new ab.a_2().a(url).a(headerBuilder.a()).d();
        httpClient.a(request).a(new f() {
            @Override
            public void onFailure(e call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(e call, ad response) throws IOException {
                callback.onResponse(response.h().string());
            }
        });
    }

    @Override
    public void download(@x String url, @x String filePath, @x String fileName, @x final FileCallback callback) {
        ab request = new ab.a_2().a(url).d();
        // Runs synchronously before the request is queued, so it always precedes any progress,
        // error or file callback.
        callback.onBefore();
        httpClient.a(request).a(new DownloadCallback(filePath, fileName) {
            @Override
            public void onFailure(e call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onProgress(float progress, long total) {
                // A negative value is routed to onError with a fixed message. Zero counts as
                // ordinary progress.
                if (progress < 0) {
                    callback.onError("下载失败");
                } else {
                    callback.onProgress(progress, total);
                }
            }

            @Override
            public void onDownloaded(File file) {
                callback.onResponse(file);
            }
        });

    }
}
