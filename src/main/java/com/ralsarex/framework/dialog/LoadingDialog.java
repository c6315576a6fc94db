/*
 * Indeterminate progress dialog that ignores taps outside it; the back key can still cancel it,
 * which fires the callback.
 */
package com.ralsarex.framework.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.ralsarex.framework.net.fgview.LoadingController;

/**
 * 加载中的提示框
 */
public class LoadingDialog extends android.app.ProgressDialog implements LoadingController {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 用户取消提示框时回调
     */
    public void setCallback(DialogInterface.OnCancelListener callback) {
        // Replaces any earlier cancel listener, since only one is kept.
        setOnCancelListener(callback);
    }
}
