/*
 * Splash screen base that runs prepare on a worker thread and keeps the splash up for at least
 * splashDuration milliseconds.
 */
package com.ralsarex.huijia.ui.base;

import android.os.Bundle;
import android.view.Window;

public abstract class BaseSplashActivity extends HuijiaActivity {

    protected int splashDuration = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        final long startTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                prepare();
                long duration = System.currentTimeMillis() - startTime;
                // Only the remaining time is slept. If prepare took 500 ms, the thread sleeps 1500
                // ms; if it took 2500 ms, there is no wait.
                if (duration < splashDuration) {
                    try {
                        Thread.sleep(splashDuration - duration);
                    } catch (InterruptedException e) {
                        Thread.interrupted();
                    }
                }
                // onSplashEnd and finish run on this worker thread, not on the main thread.
                onSplashEnd();
                finish();
            }
        }).start();
    }

    /**
     * 运行在独立线程，于主界面显示时同步进行
     */
    protected void prepare() {
    }

    /**
     * 当闪屏显示结束时调用
     */
    protected abstract void onSplashEnd();
}
