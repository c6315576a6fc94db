/*
 * Only a wrapper for Builder, which forwards the context to AlertDialogBuilder and adds nothing
 * else.
 */
package com.ralsarex.framework.ui;

import android.content.Context;

import com.ralsarex.framework.dialog.AlertDialogBuilder;

/**
 * 提示对话框
 */
public class CustomDialog {

    /**
     * 构造器，同 {@link AlertDialogBuilder}
     */
    public static class Builder extends AlertDialogBuilder {

        public Builder(Context context) {
            super(context);
        }
    }
}
