/*
 * Dialog base that binds annotated views through ButterKnife each time the content changes;
 * onSetup is an empty hook for subclasses.
 */
package com.ralsarex.huijia.ui.base;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    public void onSetup() {

    }

}
