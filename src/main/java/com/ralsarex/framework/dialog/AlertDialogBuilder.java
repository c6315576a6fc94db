/*
 * Plain AlertDialog.Builder subclass that PromptDialog and DialogBuilder build on.
 */
package com.ralsarex.framework.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 系统样式的提示对话框构造器
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
