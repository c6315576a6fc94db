/*
 * Forwards each scroll position change to a single ScrollListener after ScrollView has handled it.
 */
package com.ralsarex.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Both listener methods get the same values on every change, onScrolled first, so an
            // implementation that does the same work in both will do it twice.
            scrollListener.onScrolled(l, t, oldl, oldt);
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
