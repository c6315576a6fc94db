/*
 * Asks the user to confirm a shown value under a title. Confirm forwards to the listener and
 * leaves the dialog open, while cancel dismisses it. setOnConfirmListener and setCode simply
 * delegate to setListener and showMessage. OnConfirmListener adds nothing to RecommendListener, so
 * either type can be registered.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

public class RecommendDialog extends NoTitleDialog {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    private RecommendListener listener;

    public RecommendDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this runs, so showTitle, showMessage and setCode need the
        // dialog created first.
        setContentView(R.layout.dialog_recommend);
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        // setListener or setOnConfirmListener must have been called before a confirm tap.
        listener.onConfirm();
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public void showTitle(String title) {
        tv_title.setText(title);
    }

    public void showMessage(String message) {
        tv_message.setText(message);
    }

    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    public interface RecommendListener {
        void onConfirm();
    }

    /**
     * 同 {@link #setListener}
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        setListener(listener);
    }

    public interface OnConfirmListener extends RecommendListener {
    }

    /**
     * 显示待确认的推荐人编码
     */
    public void setCode(String code) {
        showMessage(code);
    }

}
