/*
 * Takes a six-digit password entry. A transparent, length-limited EditText covers a row of six
 * cells: it takes the focus and keyboard input, while the cells underneath show one dot per typed
 * character. Every text change goes through onPasswordInput, which redraws the cells and then
 * calls the listener. The listener interface's default methods forward to one another, so an
 * implementation can override whichever name it uses.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 六格密码输入框：输入隐藏在一个透明输入框内，每格显示一个圆点。
 */
public class GridPasswordView extends FrameLayout {

    private static final int PASSWORD_LENGTH = 6;

    private EditText inputView;
    private TextView[] cells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout cellLayout = new LinearLayout(context);
        // The row's background shows through the 1 px padding and the 1 px left margins between
        // the white cells. This forms the grid lines.
        cellLayout.setBackgroundColor(Color.parseColor("#cccccc"));
        cellLayout.setPadding(1, 1, 1, 1);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundColor(Color.WHITE);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(20);
            // Zero width with weight 1 splits the row width equally among the six cells.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                lp.leftMargin = 1;
            }
            cellLayout.addView(cell, lp);
            cells[i] = cell;
        }
        // The cell row is added first, so the input view added after it lies above it in the
        // FrameLayout and receives the touches.
        addView(cellLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        inputView.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor keep the typed digits invisible, so only the dots
        // in the cells show.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setCursorVisible(false);
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for typing, for deletion and for clearPassword's setText(""), so the
                // cells always follow the text.
                onPasswordInput(s.toString());
            }
        });
    }

    private void onPasswordInput(String psw) {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Positions beyond the typed length get an empty string, which clears the dots left by
            // deleted digits.
            cells[i].setText(i < psw.length() ? "●" : "");
        }
        if (listener != null) {
            listener.onTextChanged(psw);
            // Completion fires only at exactly six characters, and after onTextChanged. Deleting
            // or clearing reaches onTextChanged only.
            if (psw.length() == PASSWORD_LENGTH) {
                listener.onInputFinish(psw);
            }
        }
    }

    public String getPassWord() {
        return inputView.getText().toString();
    }

    public void clearPassword() {
        // Going through setText triggers the watcher, so the cells empty and the listener receives
        // "".
        inputView.setText("");
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 密码变化与输满六位的回调；各调用方的方法名不一，下面的每种写法都会被调用到。
     */
    public interface OnPasswordChangedListener {

        /**
         * Calls run onTextChanged → onPasswordChanged and onInputFinish → onInputCompleted →
         * onPasswordComplete. An override of an earlier link stops the later ones unless it calls
         * them itself.
         */
        default void onTextChanged(String psw) {
            onPasswordChanged(psw);
        }

        default void onPasswordChanged(String psw) {
        }

        default void onInputFinish(String psw) {
            onInputCompleted(psw);
        }

        default void onInputCompleted(String psw) {
            onPasswordComplete(psw);
        }

        default void onPasswordComplete(String psw) {
        }
    }
}
