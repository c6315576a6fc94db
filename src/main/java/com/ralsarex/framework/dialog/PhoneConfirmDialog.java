/*
 * ConfirmDialog with setConfirmListener as one more setter; each of these setters replaces the
 * single stored listener.
 */
package com.ralsarex.framework.dialog;

import android.content.Context;

/**
 * 图形验证码对话框，同 {@link ConfirmDialog}
 */
public class PhoneConfirmDialog extends ConfirmDialog {

    public PhoneConfirmDialog(Context context) {
        super(context);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }
}
