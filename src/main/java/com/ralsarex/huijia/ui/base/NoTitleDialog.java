/*
 * Dialog base whose constructors request a window without a title; the one-argument constructor
 * also applies the Dialog_NullBackground style.
 */
package com.ralsarex.huijia.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.ralsarex.huijia.R;

/**
 * 无标题，背景透明的dialog
 */
public class NoTitleDialog extends BaseDialog {

    /**
     * The flag is read only in the constructors, where its initializer still holds true, so
     * setNoTitle changes nothing for an existing dialog.
     */
    private boolean noTitle = true;

    public NoTitleDialog(Context context) {
        super(context, R.style.Dialog_NullBackground);
        if (noTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public NoTitleDialog(Context context, int theme) {
        super(context, theme);
        if (noTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
    }
}
