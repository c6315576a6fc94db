/*
 * A linear layout that turns touches on itself into callbacks to one optional DragListener. Every
 * touch event goes to a GestureDetector built in init. A single tap reports onTap, and each scroll
 * step reports onDrag with an offset, while flings and long presses report nothing. The status bar
 * height is looked up through reflection at construction.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;

import java.lang.reflect.Field;

public class DragLinearLayout extends LinearLayout {
    private GestureDetector gestureDetector;
    private DragListener dragListener;
    private int statusBarHeight;
    private int dragLimit;

    public DragLinearLayout(Context context) {
        super(context);
        init();
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        statusBarHeight = getStatusBarHeight();
        // 45 dp converted to pixels, plus 5 pixels.
        dragLimit = AndroidUtils.dipToPx(45) + 5;
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            float startX;
            float startY;
            float endX;
            float endY;
            int deltaX;
            int deltaY;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (dragListener != null) {
                    dragListener.onTap(DragLinearLayout.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startX = e1.getX();
                startY = e1.getY();
                endX = e2.getRawX();
                endY = e2.getRawY();
                // The start point is local to this view while the end is the raw screen position,
                // so the delta is the screen position of the view's top-left that keeps the
                // grabbed point under the finger. A touch at local x 30 with the finger now at
                // screen x 230 gives deltaX 200. Adding 0.5 before the cast rounds non-negative
                // values to the nearest integer.
                deltaX = (int) (endX - startX + 0.5);
                deltaY = (int) (endY - startY + 0.5);
                if (dragListener != null) {
                    // Fires once for each scroll step the detector reports, so a single drag
                    // produces many calls.
                    dragListener.onDrag(DragLinearLayout.this, deltaX, deltaY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * Reads the platform's internal status_bar_height dimension by reflection. If any step throws,
     * the stack trace is printed and 0 is returned.
     */
    private final int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = (Integer) field.get(obj);
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Both callbacks receive this layout as the view.
     */
    public interface DragListener {
        void onDrag(View view, int deltaX, int deltaY);

        @Instrumented
        void onTap(View view);
    }
}
