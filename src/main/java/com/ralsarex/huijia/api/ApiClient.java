/*
 * Builds one shared OkHttp client and three Retrofit service interfaces on top of it, each rooted
 * at a different base path. The client carries HeaderInterceptor, which copies the stored cookie
 * string plus device and version headers onto every request, and uses AppCookieStore as its cookie
 * jar so cookies from responses are persisted. Debug builds add Stetho's network inspector, while
 * release builds resolve hosts through HttpDns. Callers reach the services through the eagerly
 * created singleton.
 */
package com.ralsarex.huijia.api;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.framework.util.EnvironmentUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.converter.JsonConverterFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 接口请求客户端
 */
public class ApiClient {

    protected PortalApi mainApi;
    protected HuijiaApi appApi;
    protected ApiService fuserApi;
    private String apiBaseUrl = "https://m.roadly.example/api/v3/";
    private String appRestUrl = "https://m.roadly.example/api/v3/app/rest/";
    private String fuserRestUrl = "https://m.roadly.example/api/v3/fuser/rest/";
    /**
     * Computed once per process and reused for every request header.
     */
    private static String deviceId = DeviceUtils.getDeviceIdentifier(HuijiaApplication.getInstance());
    /**
     * Created when the class loads, and the constructor calls initRetrofit, which reads
     * HuijiaApplication.getInstance(); the application instance must already exist at that point.
     */
    private static ApiClient INSTANCE = new ApiClient();
    private OkHttpClient httpClient = new OkHttpClient();

    private ApiClient() {
        initRetrofit();
    }

    /**
     * Each call starts from the current httpClient's builder, so interceptors added by an earlier
     * call are kept and the new ones are added again.
     */
    public void initRetrofit() {
        if (HuijiaApplication.getInstance().isDebug()) {
            Logger.i("代理---预发布---" + EnvironmentUtils.getEnv());
            httpClient = httpClient.newBuilder()
                    .addNetworkInterceptor(new HeaderInterceptor())
                    .cookieJar(AppCookieStore.getInstance())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();


        } else {
            // In release builds every host this client contacts is looked up through HttpDns
            // instead of the system resolver.
            httpClient = httpClient.newBuilder()
                    .dns(HttpDns.getInstance())
                    .addNetworkInterceptor(new HeaderInterceptor())
                    .cookieJar(AppCookieStore.getInstance())
                    .build();
        }
        mainApi = new Retrofit.Builder()
                .baseUrl(apiBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault())
                .client(httpClient)
                .build()
                .create(PortalApi.class);
        appApi = new Retrofit.Builder()
                .baseUrl(appRestUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault())
                .client(httpClient)
                .build()
                .create(HuijiaApi.class);
        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // String and primitive bodies as plain text before the JSON converter sees them.
        fuserApi = new Retrofit.Builder()
                .baseUrl(fuserRestUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault())
                .client(httpClient)
                .build()
                .create(ApiService.class);
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }


    public PortalApi getMainApi() {
        return mainApi;
    }

    public HuijiaApi getAppApi() {
        return appApi;
    }

    public ApiService getFuserApi() {
        return fuserApi;
    }

    /**
     * Added as a network interceptor, so it runs for each request that actually goes to the
     * network, including redirects. header() replaces any existing value, and the Cookie header is
     * how stored cookies reach the server, since the cookie jar's loadForRequest supplies none.
     */
    static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            String cookies = AppCookieStore.getInstance().getCookieForUri(request.url().uri());
            Request newRequest = request.newBuilder()
                    .header("Cookie", cookies)
                    .header("isMobile", "true")
                    .header("deviceId", deviceId)
                    .header("versionName", AndroidUtils.getVersionName())
                    .header("versionCode", String.valueOf(AndroidUtils.getVersionCode()))
                    .header("clientOS", "Android")
                    .header("appName", "yulinjun")
                    .build();
            return chain.proceed(newRequest);
        }
    }
}
