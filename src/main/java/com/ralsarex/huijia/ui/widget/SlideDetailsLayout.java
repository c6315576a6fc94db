/*
 * Stacks two pages, each the full size of this view, one above the other. The first page is laid
 * out at top 0 when CLOSE and at −height when OPEN, with the drag offset added.
 * onInterceptTouchEvent takes over a vertical drag only when the visible page cannot scroll
 * further in that direction. onTouchEvent then moves both pages through dragOffset and
 * requestLayout. On release it switches status past 20% of the height, and otherwise snaps back.
 * changeStatus is the only place that sets status.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两页的详情布局：首页滑到底后继续上拉打开第二页，第二页在顶部下拉时回到首页。
 * 需要恰好两个子视图。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }

    private Status status = Status.CLOSE;
    private boolean enableScroll = true;
    private OnSlideDetailsListener listener;
    private float downY;
    private final int touchSlop;
    // 拖动超过高度的这一比例时切换页面
    private static final float SWITCH_PERCENT = 0.2f;
    /**
     * This pixel offset is added to the layout top during a drag. It is ≤ 0 when CLOSE (pulling
     * up) and ≥ 0 when OPEN (pulling down).
     */
    private float dragOffset;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    /**
     * The page switches by re-laying out at the new status.
     */
    public void open(boolean smooth) {
        changeStatus(Status.OPEN);
    }

    public void close(boolean smooth) {
        changeStatus(Status.CLOSE);
    }

    private void changeStatus(Status newStatus) {
        dragOffset = 0;
        // changed is taken before the assignment. Opening an already open layout still resets the
        // offset and re-lays out, but does not notify.
        boolean changed = status != newStatus;
        status = newStatus;
        requestLayout();
        if (changed && listener != null) {
            listener.onStatusChanged(status);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Each child gets this view's exact size, so every page fills the view.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Example with height 800, OPEN and dragOffset 120: top = −800 + 120 = −680. The first
        // child spans −680..120 and the second spans 120..920.
        int top = (status == Status.OPEN ? -height : 0) + (int) dragOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * height, r - l, top + (i + 1) * height);
        }
    }

    /**
     * This is the page currently shown: the second child when OPEN, the first when CLOSE.
     */
    private View current() {
        return getChildAt(status == Status.OPEN ? 1 : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableScroll || getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY is shared with onTouchEvent, so a drag taken over mid-gesture is measured
                // from the original press.
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A negative dy means the finger moved up. canScrollVertically(1) being false
                // means the first page is already at its bottom.
                if (status == Status.CLOSE && dy < -touchSlop && !current().canScrollVertically(1)) {
                    return true;
                }
                // A positive dy means the finger moved down. canScrollVertically(-1) being false
                // means the second page is already at its top.
                if (status == Status.OPEN && dy > touchSlop && !current().canScrollVertically(-1)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableScroll || getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The offset is clamped so the pages move only toward the other page. For example,
                // when CLOSE, a dy of +50 becomes 0.
                dragOffset = status == Status.CLOSE ? Math.min(0, dy) : Math.max(0, dy);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For a height of 800, the threshold is 160 px.
                if (Math.abs(dragOffset) > getHeight() * SWITCH_PERCENT) {
                    changeStatus(status == Status.CLOSE ? Status.OPEN : Status.CLOSE);
                } else {
                    dragOffset = 0;
                    requestLayout();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
