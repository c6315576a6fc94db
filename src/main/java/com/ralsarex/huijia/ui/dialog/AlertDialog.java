/*
 * Message dialog built on NoTitleDialog with a title, a message, confirm and cancel buttons and a
 * slot for extra content. The constructor sets the layout, which binds all fields through
 * BaseDialog.onContentChanged, so every setter works right after construction. Both show methods
 * go through VdsAgent.showDialog, and the cancel button dismisses the dialog unless its listener
 * is replaced.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.view.TintedButton;

/**
 * 信息展示弹窗
 */
public class AlertDialog extends NoTitleDialog {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tbtn_confirm)
    TintedButton tbtn_confirm;
    @Bind(R.id.tbtn_cancel)
    TintedButton tbtn_cancel;
    @Bind(R.id.line_button)
    View line_button;

    @Bind(R.id.fl_content)
    ViewGroup fl_content;

    public AlertDialog(Context context) {
        super(context);
        setNoTitle(false);
        // The window feature is requested here, before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        // By default the cancel button just dismisses; setCancelListener or setCancelButton
        // replace this.
        setCancelListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces any earlier confirm listener. The button has none until this method,
     * setConfirmListener or hideButtons sets one.
     */
    public void setConfirmButton(String title, View.OnClickListener onClickListener) {
        tbtn_confirm.setText(title);
        this.tbtn_confirm.setOnClickListener(onClickListener);
    }

    public void setCancelButton(String title, View.OnClickListener onClickListener) {
        tbtn_cancel.setText(title);
        this.tbtn_cancel.setOnClickListener(onClickListener);
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        this.tbtn_confirm.setOnClickListener(onClickListener);
    }

    public void setCancelListener(View.OnClickListener onClickListener) {
        this.tbtn_cancel.setOnClickListener(onClickListener);
    }

    /**
     * Views are appended to fl_content, and earlier content stays.
     */
    public void addContent(View contentView) {
        fl_content.addView(contentView);
    }

    public void showWithTitle(String title, String message) {
        tv_title.setText(title);
        // Restores the title's visibility in case showMessage hid it.
        tv_title.setVisibility(View.VISIBLE);
        tv_message.setText(message);
        VdsAgent.showDialog(this);
    }

    public void showMessage(String message) {
        // The title is hidden for this message; a later showWithTitle sets its text and makes it
        // visible again.
        tv_title.setVisibility(View.GONE);
        tv_message.setText(message);
        VdsAgent.showDialog(this);
    }

    public void setMessageSize(int sp) {
        // The size is read in scaled pixels, so it follows the user's font-size setting.
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Leaves only the confirm button and rewires it to dismiss, replacing any listener it had; a
     * later setConfirmListener call overrides that.
     */
    public void hideButtons() {
        line_button.setVisibility(View.GONE);
        tbtn_cancel.setVisibility(View.GONE);
        tbtn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }
}
