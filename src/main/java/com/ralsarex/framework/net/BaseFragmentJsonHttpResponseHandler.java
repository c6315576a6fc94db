/*
 * Ties a JSON response handler to an Activity. onStart shows a loading dialog, onFailure toasts
 * the message, and onFinish, which the base class runs after either outcome, closes the dialog;
 * each UI step is skipped once the Activity is no longer valid.
 */
package com.ralsarex.framework.net;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralsarex.app.R;
import com.ralsarex.framework.dialog.LoadingDialog;
import com.ralsarex.framework.util.AndroidUtils;

/**
 * 页面里的JSON响应处理：请求期间显示加载提示，失败时提示错误信息
 */
public abstract class BaseFragmentJsonHttpResponseHandler extends JsonHttpResponseHandler {

    private final Activity activity;
    private LoadingDialog dialog;

    public BaseFragmentJsonHttpResponseHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onStart() {
        if (AndroidUtils.isActivityValid(activity)) {
            dialog = new LoadingDialog(activity);
            dialog.setMessage(activity.getString(R.string.fg_loading));
            dialog.show();
        }
    }

    @Override
    protected void onFailure(int statusCode, String message) {
        if (AndroidUtils.isActivityValid(activity)) {
            // An empty or null message falls back to the generic server error text.
            Toast.makeText(activity, TextUtils.isEmpty(message)
                    ? activity.getString(R.string.fg_error_server) : message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared so a handler reused for another request starts without a stale dialog.
        dialog = null;
    }
}
