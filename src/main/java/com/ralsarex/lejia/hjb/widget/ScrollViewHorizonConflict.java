/*
 * ScrollView subclass that lets a gesture detector using HorizontalGestureListener veto
 * interception, and turns off the fading edge.
 */
package com.ralsarex.lejia.hjb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralsarex.framework.view.ObservableScrollView;

/**
 * Custom ScrollView
 */
public class ScrollViewHorizonConflict extends ObservableScrollView {

    private GestureDetector gestureDetector;

    public ScrollViewHorizonConflict(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
        this.setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector only sees events the superclass already wants to intercept, because &&
        // skips it otherwise; both must agree.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
