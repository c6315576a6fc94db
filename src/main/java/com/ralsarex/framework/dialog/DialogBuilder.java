/*
 * Same builder as AlertDialogBuilder under another name; it adds nothing.
 */
package com.ralsarex.framework.dialog;

import android.content.Context;

/**
 * 提示对话框构造器，同 {@link AlertDialogBuilder}
 */
public class DialogBuilder extends AlertDialogBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
