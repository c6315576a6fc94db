/*
 * A FrameLayout that adds nothing beyond its constructor, plus a listener interface describing the
 * start, update, open, start of closing, close and release stages of a swipe on a list row.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可侧滑的列表项布局
 */
public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int left, int top);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }
}
