/*
 * Wraps a Retrofit callback so that an API call can show a loading dialog while it runs and ends
 * in exactly one of two places: onSuccess for status 200, or handleError for everything else. The
 * constructor opens the dialog, and onResponse or onFailure closes it before dispatching. Bodies
 * of 400 and 401 responses are parsed as a JSON code and message pair; other statuses and network
 * failures get a local message. handleError either logs the user out for one specific code or
 * reports and toasts the message, and the held Context is dropped once the call is finished.
 */
package com.ralsarex.huijia.api;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.CodeMessage;
import com.ralsarex.huijia.ui.activity.MainActivity;
import com.ralsarex.huijia.ui.dialog.LoadingDialog;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 接口请求回调
 */

public abstract class ApiCallback<T> implements Callback<T> {

    private Context context;
    private LoadingDialog loadingDialog;
    private boolean showLoading;

    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * Defaults to showing the loading dialog.
     */
    public ApiCallback(Context context) {
        this(context, true);
    }

    public ApiCallback(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
        // The dialog is only created for an Activity that AndroidUtils reports as valid, so a
        // non-Activity context or a finishing screen leaves loadingDialog null and nothing is
        // shown.
        if (showLoading && context != null && context instanceof Activity && AndroidUtils.isActivityValid((Activity) context)) {
            loadingDialog = LoadingDialog.showLoading(context);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Dismissing happens before dispatch, while context is still set, because dismissLoading
        // does nothing once context is null.
        dismissLoading();
        if (response.code() == 200) {
            onSuccess(response.body());
        } else if (response.code() == 400 || response.code() == 401) {
            // For 400 and 401 the error body is read once as JSON and its code and message go to
            // handleError; a body with code "010006" therefore logs out. An empty body, an
            // unreadable stream and malformed JSON each become a local message keyed by the status
            // code.
            String result = "";
            try {
                result = response.errorBody().string();
                Logger.i(result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    CodeMessage codeMessage = gson.fromJson(result, CodeMessage.class);
                    handleError(codeMessage.getCode(), codeMessage.getMessage());
                } else {
                    handleError(response.code() + "", "接口返回 400 数据为空");
                }
            } catch (IOException e) {
                handleError(response.code() + "", "接口返回 400 数据格式异常");
            } catch (JsonParseException e) {
                handleError(response.code() + "", "接口返回 400 数据格式异常");
            }
        } else {
            handleError(response.code() + "", "接口未知错误 " + response.code());
        }
        // Dropping the Context here releases the Activity reference after the callback has run.
        context = null;
    }


    public abstract void onSuccess(T t);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissLoading();
        Logger.e("未知错误" + "-" + call.request().url().toString());
        t.printStackTrace();
        // Network failures use the fixed code "LOCAL_9", so they never reach the logout branch.
        handleError("LOCAL_9", "路伴服务出小差了~ 请再给次机会");
        context = null;
    }

    public void handleError(String code, String message) {
        // This code is checked before any reporting, so a logout produces no toast and no
        // analytics event.
        if ("010006".equals(code)) {
            // 身份失效
            logout();
        } else {
            ErrorReporter.reportEvent(context, message);
            AndroidUtils.showToast(message);
            context = null;
        }
    }

    /**
     * Clears the current user and opens the login screen, then finishes the calling screen unless
     * it is MainActivity, which stays open underneath.
     */
    protected void logout() {
        HuijiaApplication.getInstance().setUser(null);
        HuijiaUtils.startLoginActivity(context);
        if (context instanceof AppCompatActivity && !(context instanceof MainActivity)) {
            ((AppCompatActivity) context).finish();
        }
    }


    public void dismissLoading() {
        if (loadingDialog != null) {
            if (context != null && loadingDialog.isShowing()) {
                if (context instanceof Activity) {
                    // For an Activity that is no longer valid the dialog is not dismissed; only
                    // the reference is dropped.
                    if (AndroidUtils.isActivityValid((Activity) context)) {
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog = null;
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
