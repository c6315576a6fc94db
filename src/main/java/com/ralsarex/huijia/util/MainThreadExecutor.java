/*
 * An Executor that hands each command to a Handler on the main looper, exposed as a single eagerly
 * created shared instance.
 */
package com.ralsarex.huijia.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private static MainThreadExecutor instance = new MainThreadExecutor();

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance(){
        return instance;
    }

    @Override
    public void execute(Runnable command) {
        // Always posts, even when called from the main thread, so commands run later in submission
        // order rather than inline.
        handler.post(command);
    }
}
