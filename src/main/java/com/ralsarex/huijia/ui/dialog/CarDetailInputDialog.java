/*
 * Single-field text input dialog that returns trimmed text through InputListener. The layout is
 * set only in onCreate, so the bound views exist only after the dialog has been created, for
 * example by its first show. Setters that touch views need that order.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

/**
 * 车辆信息输入弹窗
 */
public class CarDetailInputDialog extends NoTitleDialog {

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.et_input)
    EditText et_input;

    @Bind(R.id.tv_confirm)
    TextView tv_confirm;

    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    private InputListener inputListener;

    public interface InputListener {
        void onConfirm(String text);
    }

    public CarDetailInputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_input);
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        // The input is trimmed first, so "  AB12 " is passed on as "AB12". Blank input leaves the
        // dialog open and the listener uncalled.
        String inputText = et_input.getText().toString().trim();
        if (!TextUtils.isEmpty(inputText)) {
            inputListener.onConfirm(inputText);
            dismiss();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public void setTitleText(String titleText) {
        tv_title.setText(titleText);
    }

    public void setInitialText(String initialText) {
        // Null or empty text leaves the field unchanged; otherwise the cursor goes to the end.
        if (!TextUtils.isEmpty(initialText)) {
            et_input.setText(initialText);
            et_input.setSelection(initialText.length());
        }
    }

    public void setInputType(int type) {
        et_input.setInputType(type);
    }

    public void setMaxLength(int maxLength) {
        // Replaces all existing input filters with a single length limit.
        et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
