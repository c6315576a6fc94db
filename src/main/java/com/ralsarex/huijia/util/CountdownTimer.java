/*
 * Counts whole seconds down on the main thread by posting one message every interval milliseconds;
 * each message lowers remaining and calls onTick, or calls onFinish once it reaches zero. running
 * is the flag shared by the handler, start and cancel, so a subclass can call cancel inside
 * onFirstTick or onTick to stop the next message from being sent.
 */
package com.ralsarex.huijia.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 倒计时：从 countSeconds 起每隔 interval 毫秒减一秒并回调 onTick，到 0 时回调 onFinish
 */
public abstract class CountdownTimer {

    public static final long DEFAULT_INTERVAL = 1000;

    private final long countSeconds;
    private final long interval;
    /**
     * Also used to clear pending messages, so one handler never holds two chains for this timer.
     */
    private final int what; // 计时消息的编号
    private long remaining;
    private boolean running;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!running) {
                return;
            }
            // e.g. with countSeconds 3: start calls onFirstTick(3), then the messages give
            // onTick(2), onTick(1) and finally onFinish at 0.
            remaining--;
            if (remaining <= 0) {
                running = false;
                onFinish();
            } else {
                onTick(remaining);
                // Checked again because onTick may have called cancel.
                if (running) {
                    sendEmptyMessageDelayed(what, interval);
                }
            }
        }
    };

    public CountdownTimer(long countSeconds, long interval, int what) {
        this.countSeconds = countSeconds;
        this.interval = interval;
        this.what = what;
    }

    public void start() {
        // Clears a pending message so that a restart does not run two chains at once.
        handler.removeMessages(what);
        // With a countSeconds of 0 or less, the first message still arrives after one interval and
        // goes straight to onFinish.
        remaining = countSeconds;
        running = true;
        onFirstTick(remaining);
        if (running) {
            handler.sendEmptyMessageDelayed(what, interval);
        }
    }

    public void cancel() {
        running = false;
        handler.removeMessages(what);
    }

    /**
     * 补足两位，如 5 为 "05"
     */
    protected static String twoDigits(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 开始计时时回调一次，参数为剩余秒数
     */
    protected void onFirstTick(long timeRemaining) {
    }

    /**
     * 每次计时回调，参数为剩余秒数
     */
    protected abstract void onTick(long timeRemaining);

    protected void onFinish() {
    }

    /**
     * 超时，由子类在计时中判断后调用
     */
    protected void onTimeout() {
    }
}
