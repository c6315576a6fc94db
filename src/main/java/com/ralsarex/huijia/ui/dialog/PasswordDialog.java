/*
 * Collects a payment password in a grid-style entry view and hands it to a StringCallback. The
 * constructor fixes the window to no title, sets the layout and installs plain click listeners on
 * the cancel and confirm buttons, each reporting the click to VdsAgent first. showTip sets the
 * prompt text and shows the dialog in one call. Confirm does not dismiss, so closing is left to
 * the caller or to cancel.
 */
package com.ralsarex.huijia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.support.StringCallback;
import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.huijia.ui.widget.GridPasswordView;

public class PasswordDialog extends NoTitleDialog {

    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.tbtn_confirm)
    TintedButton tbtn_confirm;
    @Bind(R.id.tbtn_cancel)
    TintedButton tbtn_cancel;
    @Bind(R.id.gpv_password)
    GridPasswordView gpv_password;
    private StringCallback listener;

    public PasswordDialog(Context context) {
        super(context);
        setNoTitle(false);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_password);
        tbtn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        tbtn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An empty entry shows the prompt toast. A non-empty entry goes to the listener
                // only if one is set; otherwise the tap does nothing.
                if (TextUtils.isEmpty(gpv_password.getPassWord())) {
                    AndroidUtils.showToast("请输入支付密码");
                } else {
                    if (listener != null) {
                        listener.onResult(gpv_password.getPassWord());
                    }
                }
            }
        });
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    public void showTip(String text) {
        tv_tip.setText(text);
        if (!(this instanceof Dialog)) {
            super.show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }
}
