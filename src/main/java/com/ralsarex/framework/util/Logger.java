/*
 * Sends every message to logcat and then to each LogWriter registered with plant, all through the
 * private write method. The public methods differ only in priority, in tag, and in whether the
 * message goes through String.format; untagged methods use the fixed tag "Logger". The writer list
 * is static and shared, and its own lock guards both adding and dispatching.
 */
package com.ralsarex.framework.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志工具：写入logcat，并分发给已登记的LogWriter
 */
public class Logger {

    private static final String TAG = "Logger";

    /**
     * Writers are only added, and duplicates are kept, so a writer planted twice receives each
     * message twice.
     */
    private static final List<LogWriter> writers = new ArrayList<LogWriter>();

    /**
     * 日志输出者，登记后收到每一条日志
     */
    public static abstract class LogWriter {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    /**
     * 登记日志输出者
     */
    public static void plant(LogWriter writer) {
        synchronized (writers) {
            writers.add(writer);
        }
    }

    /**
     * A null message becomes the text "null". Without args the message passes through unchanged,
     * so a lone percent sign is kept; with args, String.format throws on a pattern that does not
     * match them.
     */
    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }

    private static void write(int priority, String tag, String message, Throwable t) {
        // Logcat gets the stack trace appended to the text, while writers get the plain message
        // and the Throwable separately.
        String text = t == null ? message : message + "\n" + Log.getStackTraceString(t);
        Log.println(priority, tag, text);
        // Writers run while the lock is held, so a writer must not call plant from inside log,
        // because that would change the list during iteration.
        synchronized (writers) {
            for (LogWriter writer : writers) {
                writer.log(priority, tag, message, t);
            }
        }
    }

    public static void log(String message, Object... args) {
        write(Log.DEBUG, TAG, format(message, args), null);
    }

    public static void logFormat(String message, Object... args) {
        log(message, args);
    }

    /**
     * Tagged variants skip format, so the message is passed through exactly as given.
     */
    public static void logTagged(String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void print(String message) {
        log(message);
    }

    public static void printf(String message, Object... args) {
        log(message, args);
    }

    public static void v(String message, Object... args) {
        write(Log.VERBOSE, TAG, format(message, args), null);
    }

    public static void d(String message, Object... args) {
        write(Log.DEBUG, TAG, format(message, args), null);
    }

    public static void debug(String message, Object... args) {
        d(message, args);
    }

    public static void i(String message, Object... args) {
        write(Log.INFO, TAG, format(message, args), null);
    }

    /**
     * 带标签的信息日志
     */
    public static void i(String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void info(String message, Object... args) {
        i(message, args);
    }

    public static void warn(String message, Object... args) {
        write(Log.WARN, TAG, format(message, args), null);
    }

    public static void e(String message, Object... args) {
        write(Log.ERROR, TAG, format(message, args), null);
    }

    /**
     * 带标签的错误日志
     */
    public static void e(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void error(String message, Object... args) {
        e(message, args);
    }

    /**
     * This is the only overload that passes a Throwable on, to logcat and to the writers.
     */
    public static void error(String message, Throwable t) {
        write(Log.ERROR, TAG, message, t);
    }

    /**
     * 带标签的错误日志
     */
    public static void error(String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }
}
