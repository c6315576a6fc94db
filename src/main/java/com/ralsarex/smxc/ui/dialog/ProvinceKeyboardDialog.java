/*
 * Shows a digits-and-letters keyboard, built entirely in code, as a dialog pinned to the bottom of
 * the screen. buildKeyboard turns the keys array into rows of buttons inflated from province_item.
 * onCreate installs that view, sizes the window to the screen width and applies the dim amount.
 * Each tap passes that key's text to the ValueCallback2 listener, which is read at tap time. The
 * dim amount is read only in onCreate, so setDimAmount takes effect only if called before the
 * dialog is created.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.lejia.R;

/**
 * 数字字母键盘
 */
public class ProvinceKeyboardDialog extends NoTitleDialog {

    /**
     * Read once in onCreate; the default of 0 keeps the background undimmed even though
     * FLAG_DIM_BEHIND is set.
     */
    private float dimAmount = 0.0f;
    ValueCallback2<String> listener;
    /**
     * Thirty-nine keys: the ten digits, then QWERTYUIOP, then ASDFGHJKL plus M, then ZXCVBN
     * followed by two blank slots and the backspace arrow.
     */
    final String[] keys = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "Q", "W", "E", "R", "T", "Y",
            "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "M", "Z", "X", "C", "V",
            "B", "N", "", "", "<--"};

    public ProvinceKeyboardDialog(Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildKeyboard());
        Window mWindow = this.getWindow();
        mWindow.setWindowAnimations(R.style.dialog_bottom);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = AndroidUtils.getScreenWidth(getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = dimAmount;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setAttributes(lp);
        // A tap outside the keyboard cancels the dialog.
        this.setCanceledOnTouchOutside(true);
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    private View buildKeyboard() {
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#d1d5da"));
        rootLayout.setPadding(AndroidUtils.dipToPx(0),
                AndroidUtils.dipToPx(4),
                AndroidUtils.dipToPx(0),
                AndroidUtils.dipToPx(4));
        LinearLayout.LayoutParams  rootLlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLlp);

        LinearLayout currentLayout = null;

        for (int i = 0; i < keys.length; i++) {
            // Rows share the keyboard's height equally through zero height and weight 1. With 39
            // keys the rows hold keys 0-9, 10-19, 20-29 and 30-38, so the last row has only nine
            // keys.
            if (i % 10 == 0) { //每10个一行
                currentLayout = new LinearLayout(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0, 1);
                currentLayout.setLayoutParams(lp);
                rootLayout.addView(currentLayout);

            }

            View view = LayoutInflater.from(getContext()).inflate(R.layout.province_item, currentLayout, false);
            TextView tvKey = (TextView) view.findViewById(R.id.tv_province_name);
            tvKey.setText(keys[i]);
            // Blank keys are drawn transparent but keep their click listener, so tapping one sends
            // an empty string.
            if (TextUtils.isEmpty(keys[i])) {
                tvKey.setBackground(new ColorDrawable(Color.TRANSPARENT));
            } else if(keys[i].contains("<--")) {
                tvKey.setBackground(getContext().getResources().getDrawable(R.drawable.shape_radiu_gray));
            }
            // The changing loop index cannot be captured by the anonymous class, so the key text
            // is stored in the KeyClickListener field. It is sent as-is, including "<--" for the
            // arrow key.
            view.setOnClickListener(new KeyClickListener(keys[i]) {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is reported to the VdsAgent instrumentation first; taps made while
                    // no listener is set are dropped.
                    VdsAgent.onClick(this, v);
                    if (listener != null) {
                        listener.onValue(key);
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams;
            // The final key, the arrow, gets weight 2, so the nine-key last row totals weight 10
            // and its keys line up with the full rows above.
            if (i == keys.length - 1) {
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
            } else {
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }

            layoutParams.setMargins(AndroidUtils.dipToPx(2),
                    AndroidUtils.dipToPx(4),
                    AndroidUtils.dipToPx(2),
                    AndroidUtils.dipToPx(4));
            view.setLayoutParams(layoutParams);
            currentLayout.addView(view);

        }
        return rootLayout;
    }

    public void setListener(ValueCallback2<String> listener) {
        this.listener = listener;
    }

    /**
     * Abstract holder that gives each anonymous click listener its own key string; subclasses
     * supply onClick.
     */
    abstract class KeyClickListener implements View.OnClickListener {

        String key;

        public KeyClickListener(String key) {
            this.key = key;
        }

    }
}
