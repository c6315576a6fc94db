/*
 * Builds a title-less progress dialog whose content comes from the dialog_loading layout, and
 * displays it as soon as it is built. The constructor is private, so callers go through the two
 * static factories. The cancelable factory attaches the given cancel listener before showing, so a
 * cancel of the shown dialog reaches it. Showing the dialog triggers onCreate, which sets the
 * window feature and the layout.
 */
package com.ralsarex.huijia.ui.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.R;

/**
 * 自定义加载图的对话框
 */
public class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The dialog is shown through VdsAgent.showDialog when it is a Dialog, and through show()
        // otherwise; either way the caller gets back an already visible dialog.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        return dialog;
    }

    public static LoadingDialog createCancelable(Context context, DialogInterface.OnCancelListener listener) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setOnCancelListener(listener);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate and setContentView, because
        // Android rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
