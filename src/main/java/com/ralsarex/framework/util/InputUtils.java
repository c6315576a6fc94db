/*
 * Focuses an EditText and asks for the soft keyboard; for input errors it first plays a short
 * sideways shake on the field.
 */
package com.ralsarex.framework.util;

import android.app.Activity;
import android.content.Context;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框提示
 */
public class InputUtils {

    /**
     * 输入框获得焦点并弹出键盘
     */
    public static void requestFocus(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request that the input method may decline, so the keyboard is not
            // guaranteed to appear.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 输入有误：输入框左右晃动并获得焦点
     */
    public static void showError(Activity activity, EditText editText) {
        // The field moves from 0 to 10 px right over 60 ms and repeats 4 more times in reverse,
        // giving five runs of about 300 ms in total.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(60);
        shake.setRepeatCount(4);
        shake.setRepeatMode(TranslateAnimation.REVERSE);
        editText.startAnimation(shake);
        requestFocus(activity, editText);
    }
}
