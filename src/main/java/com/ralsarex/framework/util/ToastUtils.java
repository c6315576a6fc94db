/*
 * Forwards toast, dp conversion, screen width and keyboard calls to AndroidUtils, so the real
 * behaviour lives there.
 */
package com.ralsarex.framework.util;

import android.app.Activity;
import android.content.Context;

/**
 * 提示、尺寸与键盘
 */
public class ToastUtils {

    public static void show(String text) {
        AndroidUtils.showToast(text);
    }

    public static void showToast(String text) {
        AndroidUtils.showToast(text);
    }

    /**
     * Takes an int dp and no Context; the conversion itself is done by AndroidUtils.dipToPx.
     */
    public static int dpToPx(int dp) {
        return AndroidUtils.dipToPx(dp);
    }

    public static int getScreenWidth(Context context) {
        return AndroidUtils.getScreenWidth(context);
    }

    public static void hideKeyboard(Activity activity) {
        AndroidUtils.hideSoftInput(activity);
    }
}
