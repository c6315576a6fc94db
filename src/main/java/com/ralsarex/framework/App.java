/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * until onCreate has run.
 */
package com.ralsarex.framework;

import android.app.Application;

/**
 * 应用基类：保存当前运行的Application，供框架工具类取得Context
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
