/*
 * Dialog whose show() does nothing while the static showing flag is set. A show that goes through
 * sets the flag, and the dismiss listener clears it.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import butterknife.OnClick;

import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.lejia.R;

public class CompanyPayWaitingDialog extends NoTitleDialog {

    /**
     * The flag is shared by every instance, so while one instance is on screen, show() on any
     * other is ignored.
     */
    private static boolean showing = false;

    public CompanyPayWaitingDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_company_pay_watting);

        setCanceledOnTouchOutside(true);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the flag on dismiss, not only in close(), also covers outside touches
                // and back presses.
                showing = false;
            }
        });
    }

    @Override
    public void show() {

        if (!showing) {
            showing = true;
            super.show();
        }
    }

    @OnClick(R.id.btn_close)
    public void close() {

        dismiss();
    }

}
