/*
 * Wraps RequestExecutor for OnResponseListener callers. execute notifies the before listener, then
 * runs the request with the executor's own error toast turned off. The delivery notifies the after
 * listener, shows an error dialog when that is enabled, and picks one listener method by the kind
 * of failure. Settings are read each time execute runs, so changes apply to later calls.
 */
package com.ralsarex.framework.net.fgview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.ralsarex.app.R;
import com.ralsarex.framework.util.AndroidUtils;

/**
 * 执行请求并把结果交给 {@link OnResponseListener}：
 * 请求期间按设置显示加载提示，失败时按设置弹出错误对话框
 */
public class Action {

    /**
     * 取数据前后的通知，均在主线程调用
     */
    public interface OnDataGainBeforeAfterListener {

        void onDataGainBefore();

        void onDataGainAfter();
    }

    private final Context context;
    private boolean loadingTipOpen = true;
    private boolean showErrorDialog = true;
    private OnDataGainBeforeAfterListener beforeAfterListener;

    public Action(Context context) {
        this.context = context;
    }

    /**
     * 是否显示加载提示，默认显示
     */
    public void setDefaultLoadingTipOpen(boolean open) {
        this.loadingTipOpen = open;
    }

    /**
     * 失败时是否弹出错误对话框，默认弹出
     */
    public void setShowErrorDialog(boolean show) {
        this.showErrorDialog = show;
    }

    public void setOnDataGainBeforeAfterListener(OnDataGainBeforeAfterListener listener) {
        this.beforeAfterListener = listener;
    }

    public <T> void execute(Request<T> request, final OnResponseListener<T> listener) {
        if (beforeAfterListener != null) {
            beforeAfterListener.onDataGainBefore();
        }
        final RequestExecutor executor = new RequestExecutor(context);
        executor.setShowProgress(loadingTipOpen);
        // Errors are shown here as a dialog instead, so the executor's toast is disabled to avoid
        // showing them twice.
        executor.setShowError(false);
        executor.start(request, null, new RequestExecutor.Delivery<T>() {
            @Override
            void deliver(Request<T> request, RequestExecutor.Outcome<T> outcome) {
                // Called before the result is dispatched, for success and failure alike; a request
                // cancelled from the loading dialog never reaches this delivery.
                if (beforeAfterListener != null) {
                    beforeAfterListener.onDataGainAfter();
                }
                // Success returns early. For a failure the dialog shows first, then a parse error
                // is checked, then a platform error message; anything else, such as no network or
                // a failed connection, goes out with its RequestError code.
                if (outcome.isSuccess()) {
                    listener.onResponseFinished(request, outcome.response);
                    return;
                }
                showError(outcome.message(context));
                if (outcome.code == RequestError.PARSE_ERROR) {
                    listener.onResponseDataError(request);
                } else if (outcome.errorMsg != null) {
                    listener.onResponseFzzError(request, outcome.errorMsg);
                } else {
                    listener.onResponseConnectionError(request, outcome.code);
                }
            }
        });
    }

    private void showError(String message) {
        // Only a live Activity can host the dialog; with an application context no dialog appears.
        if (!showErrorDialog || !(context instanceof Activity)
                || !AndroidUtils.isActivityValid((Activity) context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.fg_ok, null)
                .show();
    }
}
