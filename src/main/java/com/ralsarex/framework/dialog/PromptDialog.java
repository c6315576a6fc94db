/*
 * Wraps a builder so the message and listener can be set in any order before show adds the buttons
 * and displays the dialog.
 */
package com.ralsarex.framework.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.ralsarex.app.R;

/**
 * 提示对话框：显示一段信息，确定时回调监听，取消时关闭
 */
public class PromptDialog {

    private final AlertDialogBuilder builder;
    private DialogInterface.OnClickListener listener;

    public PromptDialog(Context context) {
        builder = new AlertDialogBuilder(context);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Buttons are set here so the latest listener is used; a null listener just closes the
        // dialog on OK.
        builder.setPositiveButton(R.string.fg_ok, listener);
        // No listener on cancel, so the dialog only closes.
        builder.setNegativeButton(R.string.fg_cancel, null);
        builder.show();
    }
}
