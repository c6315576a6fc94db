/*
 * Extends the widget ObservableScrollView with a second listener type that also receives the view
 * itself. Its onScrollChanged calls the parent's first, so a ScrollListener set through the
 * inherited setter fires before this one, and both can be active at once.
 */
package com.ralsarex.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可监听滚动位置的ScrollView，同 {@link com.ralsarex.framework.widget.ObservableScrollView}
 */
public class ObservableScrollView extends com.ralsarex.framework.widget.ObservableScrollView {

    /**
     * 滚动监听，带上发生滚动的视图
     */
    public interface ScrollViewListener {
        void onScroll(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * This is kept apart from the parent's listener; the setter here overloads the inherited one
     * by parameter type.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(this, x, y, oldx, oldy);
        }
    }
}
