/*
 * Gathers the activity, check URL and HttpManager through chained setters and passes them to
 * UpdateAppManager, whose constructor is package-private. Nothing is checked, so an unset value
 * reaches the manager as null. Each build() call makes a new manager with the values set at that
 * moment.
 */
package com.ralsarex.update_app.manager;

import android.app.Activity;

import com.ralsarex.update_app.HttpManager;

/**
 * 版本更新的配置：所在页面、检查更新的地址和网络接口
 */
public class UpdateAppBuilder {

    private Activity activity;
    private String updateUrl;
    private HttpManager httpManager;

    public UpdateAppBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public UpdateAppBuilder setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
        return this;
    }

    public UpdateAppBuilder setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public UpdateAppManager build() {
        return new UpdateAppManager(activity, updateUrl, httpManager);
    }
}
