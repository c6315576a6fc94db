/*
 * Runs onFinish once on the main thread a fixed number of seconds after start; start cancels any
 * pending run first, so calling it again restarts the delay instead of queuing a second run.
 */
package com.ralsarex.huijia.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时任务：start 后经过给定秒数调用 onFinish，再次 start 重新计时
 */
public class CountdownTask {

    private final long seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            onFinish();
        }
    };

    public CountdownTask(long seconds) {
        this.seconds = seconds;
    }

    public void start() {
        cancel();
        // e.g. 5 seconds is posted with a 5000 ms delay.
        handler.postDelayed(finishRunnable, seconds * 1000);
    }

    public void cancel() {
        handler.removeCallbacks(finishRunnable);
    }

    /**
     * 计时结束
     */
    protected void onFinish() {
    }
}
