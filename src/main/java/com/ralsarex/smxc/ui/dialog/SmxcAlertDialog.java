/*
 * Two-button alert dialog with an optional title, message text and a replaceable content area. The
 * constructor installs a cancel handler that only dismisses the dialog. Callers may replace either
 * button's text and click handler before calling showMessage or showTitleMessage, which fill in
 * the text and show the dialog.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.view.TintedButton;
import com.ralsarex.lejia.R;

public class SmxcAlertDialog extends NoTitleDialog {

    @Bind(R.id.tv_message)
    TextView tv_message;

    @Bind(R.id.tbtn_confirm)
    TintedButton tbtn_confirm;

    @Bind(R.id.tbtn_cancel)
    TintedButton tbtn_cancel;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.fl_content)
    ViewGroup fl_content;


    public SmxcAlertDialog(Context context) {
        super(context);
        setNoTitle(false);
        // requestWindowFeature has to run before setContentView, because a window feature cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        // Default cancel behaviour. setCancelButton or setCancelListener replaces it, so a
        // replacement handler must dismiss the dialog itself if that is wanted.
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The confirm button has no default handler in this class, so the given listener decides
     * whether the dialog closes.
     */
    public void setConfirmButton(String label, View.OnClickListener listener) {
        tbtn_confirm.setText(label);
        tbtn_confirm.setOnClickListener(listener);
    }

    public void setCancelButton(String label, View.OnClickListener listener) {
        tbtn_cancel.setText(label);
        tbtn_cancel.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        tbtn_confirm.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tbtn_cancel.setOnClickListener(listener);
    }

    /**
     * Any previous content is removed first, so fl_content then holds only the given view.
     */
    public void setContent(View view) {
        fl_content.removeAllViews();
        fl_content.addView(view);
    }

    public void showMessage(String message) {
        // The title is hidden here. showTitleMessage makes it visible again on the same
        // instance.
        tv_title.setVisibility(View.GONE);
        tv_message.setText(message);
        super.show();
    }

    public void showTitleMessage(String title, String message) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        tv_message.setText(message);
        super.show();
    }

}
