/*
 * ConfirmDialog under another name; its behavior is the same.
 */
package com.ralsarex.framework.dialog;

import android.content.Context;

/**
 * 图形验证码对话框，同 {@link ConfirmDialog}
 */
public class ImageCodeDialog extends ConfirmDialog {

    public ImageCodeDialog(Context context) {
        super(context);
    }
}
