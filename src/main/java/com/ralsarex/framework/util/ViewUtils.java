/*
 * Builds rounded bordered backgrounds through AndroidUtils, and prompts for input by shaking and
 * focusing an EditText through InputUtils.
 */
package com.ralsarex.framework.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

/**
 * 视图工具
 */
public class ViewUtils {

    /**
     * 圆角边框背景，四角半径为px
     */
    public static Drawable createBorderDrawable(int strokeColor, int fillColor, int topRadius, int bottomRadius) {
        return AndroidUtils.createRoundedDrawable(strokeColor, fillColor, topRadius, bottomRadius);
    }

    /**
     * 提示用户填写该输入框
     */
    public static void promptInput(Activity activity, EditText editText) {
        InputUtils.showError(activity, editText);
    }
}
