/*
 * A subclass of ConfirmDialog that adds only a Context constructor and no behaviour of its own.
 */
package com.ralsarex.framework.widget;

import android.content.Context;

import com.ralsarex.framework.dialog.ConfirmDialog;

/**
 * 图形验证码对话框，同 {@link ConfirmDialog}
 */
public class GraphCodeDialog extends ConfirmDialog {

    public GraphCodeDialog(Context context) {
        super(context);
    }
}
