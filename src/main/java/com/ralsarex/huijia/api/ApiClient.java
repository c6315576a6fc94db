package com.ralsarex.huijia.api;

import c.ab;
import c.ad;
import c.v;
import c.y;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.framework.util.EnvironmentUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.converter.JsonConverterFactory;

import java.io.IOException;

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
     * Computed once when the class loads, from HuijiaApplication.getInstance(). Every request
     * sends this same value.
     */
    private static String deviceId = DeviceUtils.getDeviceIdentifier(HuijiaApplication.getInstance());
    private static ApiClient INSTANCE = new ApiClient();
    /**
     * Field initializers run before the constructor body, so initRetrofit starts from this client.
     */
    private y httpClient = new y();

    private ApiClient() {
        initRetrofit();
    }

    public void initRetrofit() {
        // Only release builds pass HttpDns.getInstance() to the builder. Debug builds pass
        // StethoInterceptor instead.
        if (HuijiaApplication.getInstance().isDebug()) {
            Logger.i("代理---预发布---" + EnvironmentUtils.getEnv(), new Object[0]);
            httpClient = httpClient.z()
                    .b(new HeaderInterceptor())
                    .a(AppCookieStore.getInstance())
                    .b(new StethoInterceptor())
                    .c();


        } else {
            httpClient = httpClient.z()
                    .a(HttpDns.getInstance())
                    .b(new HeaderInterceptor())
                    .a(AppCookieStore.getInstance())
                    .c();
        }
        // All three APIs share one client, so headers and cookies match. They differ only in base
        // URL and converters.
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
     * Every request gets the stored cookie string for its host plus fixed client headers.
     */
    static class HeaderInterceptor implements v {
        @Override
        public ad intercept(v.a_2 chain) throws IOException {
            ab request = chain.a();
            String cookies = AppCookieStore.getInstance().getCookieForUri(request.a().b());
            ab newRequest = request.f()
                    .b("Cookie", cookies)
                    .b("isMobile", "true")
                    .b("deviceId", deviceId)
                    .b("versionName", AndroidUtils.getVersionName())
                    .b("versionCode", String.valueOf(AndroidUtils.getVersionCode()))
                    .b("clientOS", "Android")
                    .b("appName", "yulinjun")
                    .d();
            return chain.a(newRequest);
        }
    }
}
