/*
 * Sets up the shared SideBar with a fixed list of index labels and adapts SideBar's touch callback
 * to a simpler listener that receives the touched label. setOverlay passes on the floating
 * TextView that shows the touched label.
 */
package com.ralsarex.huijia.ui.widget.letter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.huijia.ui.widget.SideBar;

/**
 * 城市列表的字母索引条：按住某个字母时通知监听，并在浮层中显示该字母。
 */
public class SideLetterBar extends SideBar {

    /**
     * The array order is the order the labels take on the bar; the first two entries are sections
     * rather than letters.
     */
    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K",
            "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs, LETTERS, 11, View.GONE);
    }

    public void setOverlay(TextView overlay) {
        setTextView(overlay);
    }

    public void setOnLetterChangedListener(final OnLetterChangedListener listener) {
        // The wrapper calls listener without a null check, so a null listener fails only once a
        // label is touched.
        setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                listener.onLetterChanged(s);
            }
        });
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
