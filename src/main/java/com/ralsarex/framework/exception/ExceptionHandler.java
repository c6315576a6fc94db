/*
 * Installs itself as the process-wide handler for uncaught exceptions. It logs each uncaught
 * throwable with its thread name, then passes it on to the handler that was installed before, so
 * that handler's usual behaviour still follows.
 */
package com.ralsarex.framework.exception;

import android.content.Context;

import com.ralsarex.framework.util.Logger;

/**
 * 未捕获异常的处理：记录日志后交给系统原有的处理者
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final ExceptionHandler instance = new ExceptionHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    public static ExceptionHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Saved before being replaced; when no handler was set it stays null and the exception is
        // only logged.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.error("uncaught exception in " + thread.getName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
