/*
 * LoadingDialog under another name, so it is indeterminate and ignores outside taps.
 */
package com.ralsarex.framework.dialog;

import android.content.Context;

/**
 * 进度提示框，同 {@link LoadingDialog}
 */
public class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
