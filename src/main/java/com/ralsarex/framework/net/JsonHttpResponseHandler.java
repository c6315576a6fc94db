/*
 * Turns send calls from the requesting side into on callbacks on the main thread. sendStartMessage
 * runs onStart, while success and failure each run their callback and then onFinish in one task,
 * so onFinish follows the outcome within the same step.
 */
package com.ralsarex.framework.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * JSON响应的处理者：发起请求的一方调用send*方法，子类覆盖on*方法，on*均在主线程调用
 */
public abstract class JsonHttpResponseHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());

    protected void onStart() {
    }

    protected void onSuccess(JSONObject response) {
    }

    protected void onFailure(int statusCode, String message) {
    }

    protected void onFinish() {
    }

    public void sendStartMessage() {
        post(new Runnable() {
            @Override
            public void run() {
                onStart();
            }
        });
    }

    /**
     * 成功，随后结束
     */
    public void sendSuccessMessage(final JSONObject response) {
        post(new Runnable() {
            @Override
            public void run() {
                onSuccess(response);
                onFinish();
            }
        });
    }

    /**
     * 失败，随后结束
     */
    public void sendFailureMessage(final int statusCode, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                onFailure(statusCode, message);
                onFinish();
            }
        });
    }

    private void post(Runnable runnable) {
        // On the main thread already, the callback runs at once and synchronously; otherwise it is
        // queued on the main looper, so callbacks posted from one background thread keep their
        // order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
