/*
 * Shows a title with two clickable actions and forwards each tap to a PayPasswordErrorListener
 * without closing itself. The layout is set in onCreate, so showTitle needs the dialog to have
 * been created first, for example by showing it.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

public class PayPasswordErrorDialog extends NoTitleDialog {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_enter_again)
    TextView tv_enter_again;
    @Bind(R.id.tv_forget_password)
    TextView tv_forget_password;
    private PayPasswordErrorListener listener;

    public PayPasswordErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password_error);
    }

    @OnClick(R.id.tv_enter_again)
    public void onEnterClick() {
        listener.onEnter();
    }

    @OnClick(R.id.tv_forget_password)
    public void onForgetClick() {
        listener.onForget();
    }

    public void showTitle(String title) {
        tv_title.setText(title);
    }

    public void setListener(PayPasswordErrorListener listener) {
        this.listener = listener;
    }

    public interface PayPasswordErrorListener {
        void onEnter();

        void onForget();
    }

}
