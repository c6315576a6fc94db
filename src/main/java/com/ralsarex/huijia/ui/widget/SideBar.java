/*
 * Draws an index bar of letters, one per equal-height slot, and maps the touch Y to a slot. During
 * a press, each move into a new slot updates chosenIndex, notifies the listener and shows the
 * letter in the optional hint TextView. Release or cancel clears the choice and gives the hint
 * hiddenVisibility. The public constructors use the 27-entry list, 12 sp and INVISIBLE. Subclasses
 * can pass their own values through the protected constructor.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：按住某个字母时通知监听，并在提示框中显示该字母。
 */
public class SideBar extends View {

    private static final String[] ALPHABET = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final int COLOR_CHOSEN = Color.parseColor("#de3547");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final String[] letters;
    // 松手后提示框的可见性
    private final int hiddenVisibility;
    private OnLetterChangedListener listener;
    private TextView hintView;
    /**
     * -1 means no letter is chosen. Any valid index differs from it, so the first touched slot
     * always notifies.
     */
    private int chosenIndex = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, ALPHABET, 12, View.INVISIBLE);
    }

    /** 子类给出自己的字母表、字号(sp)和松手后提示框的可见性。 */
    protected SideBar(Context context, AttributeSet attrs, String[] letters, int textSizeSp, int hiddenVisibility) {
        super(context, attrs);
        this.letters = letters;
        this.hiddenVisibility = hiddenVisibility;
        paint.setAntiAlias(true);
        // scaledDensity makes the sp size follow the user's font scale. For example, 12 sp × 2.0 =
        // 24 px.
        paint.setTextSize(textSizeSp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is integer division. For a height of 540 with 27 letters, each slot is 20 px.
        // Leftover pixels stay unused at the bottom.
        int singleHeight = getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosenIndex ? COLOR_CHOSEN : COLOR_NORMAL);
            float x = getWidth() / 2f - paint.measureText(letters[i]) / 2;
            // The baseline is at the bottom of each slot, so the text sits inside its slot.
            canvas.drawText(letters[i], x, singleHeight * i + singleHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The index comes from the fraction of the height. For example, y = 100 of 540 gives
        // 100/540 × 27 = 5.0, which is index 5. A y just above the top truncates to 0; anything
        // that yields −1 or less, or 27 or more, is rejected below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosenIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(hiddenVisibility);
                }
                break;
            default:
                // Staying in the same slot does not notify again.
                if (index != chosenIndex && index >= 0 && index < letters.length) {
                    chosenIndex = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    if (hintView != null) {
                        hintView.setText(letters[index]);
                        hintView.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        // The view redraws on every event, so the highlight follows chosenIndex. Returning true
        // keeps the rest of the gesture coming here.
        invalidate();
        return true;
    }

    public interface OnLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
